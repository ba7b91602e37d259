/*
 * A TextWatcher whose three callbacks pass their arguments to one private switch, each with its
 * own event code. Every case in that switch is empty and the method returns null, so text changes
 * have no effect here. dispatch exposes the same switch.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        onTextEvent(62904, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextEvent(20894, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextEvent(140589, s);
    }

    private Object onTextEvent(int event, Object... parameters) {
        switch (event % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 254: {
                break;
            }
            case 293: {
                break;
            }
            case 1463: {
                break;
            }
        }
        return null;
    }

    public Object dispatch(int event, Object... parameters) {
        return onTextEvent(event, parameters);
    }
}
