/*
 * Runnable that focuses an input box's EditText and asks the input method manager to show the soft
 * keyboard for it.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;

import com.lansabex.sso.agent.view.InputBoxView;

public class ShowKeyboardRunnable implements Runnable {
    public final InputBoxView view;
    public final InputMethodManager manager;

    public ShowKeyboardRunnable(InputBoxView inputBoxView, InputMethodManager inputMethodManager) {
        this.view = inputBoxView;
        this.manager = inputMethodManager;
    }

    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1713:
                // Focus is requested first because showSoftInput acts on the view that currently
                // has focus. Flag 0 passes neither SHOW_IMPLICIT nor SHOW_FORCED.
                this.view.editText.requestFocus();
                this.manager.showSoftInput(this.view.editText, 0);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void run() {
        dispatch(98868);
    }
}
