/*
 * Handles a click by first asking the owning NewPasswordFragment, through numbered dispatchStatic
 * calls, whether to take an early path and stop. Otherwise it compares the password and
 * confirmation inputs, clearing the error and handing control back to the fragment on a match, or
 * flagging the confirmation box and showing an error text on a mismatch.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.view.InputBoxView;

/**
 * Click listener to validate new password input
 */
public class InputCheckClickListener implements View.OnClickListener {
    public final NewPasswordFragment owner;

    public InputCheckClickListener(NewPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // dispatchStatic returns an Object, so this result is cast to Boolean and unboxed to
        // choose the early path.
        if ((Boolean) NewPasswordFragment.dispatchStatic(10798, owner)) {
            NewPasswordFragment.dispatchStatic(60457, owner);
            return;
        }

        // Check password matching
        InputBoxView pwdInput = (InputBoxView) NewPasswordFragment.dispatchStatic(28071, owner);
        InputBoxView pwdConfirmInput = (InputBoxView) NewPasswordFragment.dispatchStatic(17278, owner);

        // String.equals compares the full text exactly and case-sensitively, so two empty inputs
        // count as a match.
        boolean isSamePwd = pwdInput.getText().toString().equals(pwdConfirmInput.getText().toString());

        if (isSamePwd) {
            pwdConfirmInput.setError(false);
            NewPasswordFragment.dispatchStatic(49664, owner);
        } else {
            pwdConfirmInput.setError(true);
            TextView txtErrorMessage = (TextView) NewPasswordFragment.dispatchStatic(209431, owner);
            txtErrorMessage.setVisibility(View.VISIBLE);
            pwdConfirmInput.setError(true);
        }
    }
}
