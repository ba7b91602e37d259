/*
 * Flips the input box's password-visibility flag on each click, refreshes the box through
 * InputBoxView.invokeStatic(116611, inputBox), then puts the caret back at the position saved
 * before the refresh.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.view.InputBoxView;

public class PasswordToggleListener implements View.OnClickListener {
    public final InputBoxView inputBox;

    public PasswordToggleListener(InputBoxView view) {
        this.inputBox = view;
    }

    @Override
    public void onClick(View view) {
        int cursor = inputBox.editText.getSelectionEnd();

        inputBox.passwordVisible ^= true;

        InputBoxView.invokeStatic(116611,inputBox);
        inputBox.editText.setSelection(cursor);
    }
}
