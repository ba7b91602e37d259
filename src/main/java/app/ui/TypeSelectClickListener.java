/*
 * Handles taps on the two OTP type views by passing the matching OtpType and that view's type name
 * through the fragment's dispatchStatic codes, then calling showFragment on the hosting
 * OTPActivity.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.OTPActivity;
import com.lansabex.sso.agent.view.OTPTypeView;

public class TypeSelectClickListener implements View.OnClickListener {

    public final TypeSelectFragment fragment;

    public TypeSelectClickListener(TypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast and showFragment call below need a live activity, so taps on a detached or
        // hidden fragment are dropped.
        if (fragment.getActivity() == null || !fragment.isVisible())
            return;

        // Records the chosen OTP type and passes the matching view's value on
        String value = "";
        // Any other view id leaves value empty, yet showFragment is still called.
        switch (v.getId()) {
            case R.id.fragment_type_select_type_sms:
                TypeSelectFragment.dispatchStatic(4, fragment, OtpType.SMS);
                value = ((OTPTypeView) TypeSelectFragment.dispatchStatic(5, fragment)).getTypeName();
                break;
            case R.id.fragment_type_select_type_knox_mail:
                TypeSelectFragment.dispatchStatic(4, fragment, OtpType.KNOX_MAIL);
                value = ((OTPTypeView) TypeSelectFragment.dispatchStatic(6, fragment)).getTypeName();
                break;
        }
        ((OTPActivity) fragment.getActivity()).showFragment((String) TypeSelectFragment.dispatchStatic(3, fragment), value);
    }
}
