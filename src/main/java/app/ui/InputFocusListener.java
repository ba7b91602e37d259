/*
 * Reacts to focus changes on an InputBoxView. While the box is focused and has text, it shows the
 * mode-change button in password mode or the clear button otherwise, and it darkens the underline
 * whenever the box is focused. After its own updates it passes the event on to the listener the
 * box reports.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.InputBoxView;

/**
 * Focus change listener for input fields.
 * Toggles clear/visibility button and line color based on focus state.
 *
 * @see InputBoxView
 */
public class InputFocusListener implements View.OnFocusChangeListener {

    public final InputBoxView inputBox;

    public InputFocusListener(InputBoxView inputBox) {
        this.inputBox = inputBox;
    }

    // Routes an operation id to the matching member.
    public Object dispatch(int id, Object... args) {
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1277:
                onFocusChange((View) args[0], (Boolean) args[1]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // In password mode the clear button and error state are left alone; outside it, the error
        // state is reset on every focus change, gained or lost.
        if (inputBox.passwordMode) {
            if (hasFocus && inputBox.editText.length() > 0) {
                inputBox.modeChangeButton.setVisibility(View.VISIBLE);
            } else {
                inputBox.modeChangeButton.setVisibility(View.GONE);
            }
        } else {
            if (hasFocus && inputBox.editText.length() > 0) {
                inputBox.clearButton.setVisibility(View.VISIBLE);
                inputBox.setError(false);
            } else {
                inputBox.clearButton.setVisibility(View.GONE);
                inputBox.setError(false);
            }
        }

        if (hasFocus) {
            inputBox.underlineView.setBackgroundColor(inputBox.getResources().getColor(R.color.default_dark_grey));
        } else {
            inputBox.underlineView.setBackgroundColor(inputBox.getResources().getColor(R.color.inputfield_line));
        }

        // Forwarding comes last, so a listener set on the box sees the button and underline
        // already updated.
        View.OnFocusChangeListener customListener = inputBox.getOnFocusChangeListener();
        if (customListener != null) {
            customListener.onFocusChange(v, hasFocus);
        }
    }
}
