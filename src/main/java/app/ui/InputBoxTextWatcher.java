/*
 * Updates an InputBoxView's buttons and underline after text changes. In password mode the mode
 * change button shows whenever there is text. Otherwise the clear button shows only while the
 * field has focus and holds text, and the error state is reset. The underline colour follows
 * focus. Of the three switch cases, only one does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.InputBoxView;

public class InputBoxTextWatcher implements TextWatcher {
    public final InputBoxView inputBox;

    public InputBoxTextWatcher(InputBoxView inputBox) {
        this.inputBox = inputBox;
    }

    private Object handleTextChange(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 293: {
                return null;
            }
            case 254: {
                return null;
            }
            case 1463: {
                // The length is read from inputBox.editText, not from the Editable argument.
                if (inputBox.passwordMode) {
                    if (inputBox.editText.length() > 0) {
                        inputBox.modeChangeButton.setVisibility(View.VISIBLE);
                    } else {
                        inputBox.modeChangeButton.setVisibility(View.GONE);
                    }
                } else {
                    if (inputBox.editText.hasFocus() && inputBox.editText.length() > 0) {
                        inputBox.clearButton.setVisibility(View.VISIBLE);
                        // setError(false) runs in both non-password branches, so any edit clears
                        // an error there. Password mode leaves the error state as it is.
                        inputBox.setError(false);
                    } else {
                        inputBox.clearButton.setVisibility(View.GONE);
                        inputBox.setError(false);
                    }
                }
                if (inputBox.editText.hasFocus()) {
                    // The dark grey line marks the focused field, and inputfield_line is used
                    // otherwise.
                    inputBox.underlineView.setBackgroundColor(inputBox.getResources().getColor(R.color.default_dark_grey));
                } else {
                    inputBox.underlineView.setBackgroundColor(inputBox.getResources().getColor(R.color.inputfield_line));
                }
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return handleTextChange(opcode, args);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handleTextChange(0xF5B8, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleTextChange(0x9516, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleTextChange(0x2D648, s);
    }
}
