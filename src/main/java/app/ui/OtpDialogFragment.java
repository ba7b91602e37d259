/*
 * Builds OTP alert dialogs whose title, message and buttons depend on an integer tab kept in the
 * fragment arguments. newInstance stores the tab in a Bundle. onCreateDialog reads it back, gets
 * title and message strings from its own coded cases, asks the base class for an
 * AlertDialog.Builder, and adds buttons per tab. Button listeners report back through
 * resultListener. Remainders not handled here go to the base class dispatcher.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class OtpDialogFragment extends BaseAlertDialogFragment {

    public static Object newInstance(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 0xDD: {
                // args[0] must be a boxed Integer, or the cast throws.
                int tab = (Integer) args[0];
                OtpDialogFragment otpDialogFragment = new OtpDialogFragment();
                Bundle args1 = new Bundle();
                // The write key comes from KeyTable.decodeWithKey, while the read key comes from
                // StringDecryptor.decryptMultiplied. Both must produce the same string for the tab
                // to round-trip; otherwise the tab reads back as 0.
                args1.putInt(KeyTable.decodeWithKey("_e]S", (short) (PseudoRandom.getSeedInt() ^ 0xFFFF80BF)), tab);
                otpDialogFragment.setArguments(args1);
                return otpDialogFragment;
            }
            default: return null;
        }
    }

    /**
     * Receives button outcomes from OtpChangeMethodListener and OtpConfirmClickListener. While it
     * is null, those clicks are dropped.
     */
    public TaskDispatcher resultListener;

    private Object handleDialogEvent(int code, Object... args) {
        int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (key) {
            // The tab defaults to 0 when arguments are missing or empty. It is passed as the
            // integer argument to the title and message lookups, and the builder is made
            // non-cancelable. Tab 3 gets resend and change-method buttons, tab 4 gets a confirm
            // button with no listener, and tab 7 gets an OK button that reports confirmation. Any
            // other tab gets a plain OK button. The dialog from super.onCreateDialog is discarded
            // and replaced by builder.create().
            case 0xBB: { Bundle savedInstanceState = (Bundle) args[0]; Dialog dialog = super.onCreateDialog(savedInstanceState); int tab = 0; if (getArguments() != null && !getArguments().isEmpty()) { tab = getArguments().getInt(StringDecryptor.decryptMultiplied("L9)}", (short) (RandomSource.nextKey() ^ 0x3C17), (short) (RandomSource.nextKey() ^ 0x02FD)), 0); } String title_resource = (String) handleDialogEvent(0x2A37A, tab); String message_resource = (String) handleDialogEvent(0x224F8, tab); AlertDialog.Builder builder = (AlertDialog.Builder) dispatch(0x148ED, title_resource, message_resource, false); switch (tab) { case 3: builder.setPositiveButton(AgentApplication.getAppContext().getString(R.string.otp_check_resend), new DialogClickListener(this)); builder.setNegativeButton(AgentApplication.getAppContext().getString(R.string.otp_check_change_method), new OtpChangeMethodListener(this)); break; case 4: builder.setPositiveButton(AgentApplication.getAppContext().getString(R.string.button_confirm), null); break; case 7: builder.setPositiveButton(AgentApplication.getAppContext().getString(android.R.string.ok), new OtpConfirmClickListener(this)); break; default: builder.setPositiveButton(AgentApplication.getAppContext().getString(android.R.string.ok), null); break;
                } dialog = builder.create(); return dialog; }
            // Sets the same resultListener field that the button listeners read.
            case 0xC6: { resultListener = (TaskDispatcher) args[0]; return null; }
            case 0xCA: {
                // Codes 8 and 9 share the resend-exceeded title, and 6 and 7 share the
                // network-error title. Any unlisted code, including 0, gets the generic error
                // string.
                int resultCode = (Integer) args[0];
                String title1;
                switch (resultCode) {
                    case 4: title1 = AgentApplication.getAppContext().getString(R.string.otp_check_error_send_fail_title); break;
                    case 8: case 9: title1 = AgentApplication.getAppContext().getString(R.string.error_exceeded_resend_title); break;
                    case 3: title1 = AgentApplication.getAppContext().getString(R.string.otp_check_fail_auth_title); break;
                    case 6: case 7: title1 = AgentApplication.getAppContext().getString(R.string.error_network_error); break;
                    default: title1 = AgentApplication.getAppContext().getString(R.string.error); break;
                }
                return title1;
            }
            case 0xC9: {
                // Codes that share a title get different messages here. For example, 6 asks for a
                // resend and 7 asks for a fresh login, while 9 has its own reissue message.
                int errorCode = (Integer) args[0];
                String message;
                switch (errorCode) {
                    case 4: message = AgentApplication.getAppContext().getString(R.string.otp_check_error_send_fail_txt); break;
                    case 8: message = AgentApplication.getAppContext().getString(R.string.error_exceeded_resned_message); break;
                    case 3: message = AgentApplication.getAppContext().getString(R.string.otp_check_fail_auth_txt); break;
                    case 7: message = AgentApplication.getAppContext().getString(R.string.error_network_error_relogin_message); break;
                    case 6: message = AgentApplication.getAppContext().getString(R.string.error_network_error_resend_message); break;
                    case 9: message = AgentApplication.getAppContext().getString(R.string.error_reissued_1min_message); break;
                    default: message = AgentApplication.getAppContext().getString(R.string.error); break;
                }
                return message;
            }
            // Mirrors the base onViewCreated but re-dispatches with code 0x10576 and argument
            // 0x51.
            case 0x6E: { View view = (View) args[0]; Bundle savedInstanceState = (Bundle) args[1]; super.onViewCreated(view, savedInstanceState); dispatch(0x10576, 0x51); return null; }
            // Hands the base class the already-reduced key rather than the original code.
            default: return super.dispatch(key, args);
        }
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return handleDialogEvent(code, args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) handleDialogEvent(0xF54E, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        handleDialogEvent(0xDBB4, view, savedInstanceState);
    }
}
