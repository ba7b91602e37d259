/*
 * Click listener that, when its coded case is selected, empties the text of the InputBoxView's
 * edit field.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.view.InputBoxView;

public class ClearTextClickListener implements View.OnClickListener {
    public final InputBoxView view;

    public ClearTextClickListener(InputBoxView view) {
        this.view = view;
    }

    private Object clearText(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Setting an empty string replaces the text through the EditText, so text watchers on
            // that field see the change.
            case 0x4BD: { view.editText.setText(""); return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return clearText(code, args);
    }

    @Override
    public void onClick(View v) {
        clearText(0xD2C, v);
    }
}
