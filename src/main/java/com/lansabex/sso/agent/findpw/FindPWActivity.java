/*
 * Runs a three-step password recovery wizard inside one fragment container: an account check form,
 * then an OTP request, then a new-password form. The state field records the current step. The
 * forward branch swaps in the next fragment and advances state. The back branch swaps in the
 * previous fragment, or finishes the activity from the first step. startFlow is the public way to
 * advance, passing the values the next step needs. Setup stores the fragment manager and then
 * calls startFlow, so fragmentManager is set before any step runs.
 */
package com.lansabex.sso.agent.findpw;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lansabex.sso.agent.R;

import app.ui.DeviceHelper;
import app.ui.InputFormFragment;
import app.ui.NewPasswordFragment;
import app.ui.OtpRequestFragment;
import app.ui.SeedSource;

public class FindPWActivity extends FragmentActivity {

    public static final int requestCode = 201;

    public FragmentManager fragmentManager;
    public String userId = "";
    public String userEmail = "";

    /**
     * Starts at -1, which equals stateStart, so the first forward call shows the account check
     * form.
     */
    public int state = -1;
    public final int stateStart = -1;
    public final int stateAccountCheck = 0;
    public final int stateOtpRequest = 1;
    public final int stateNewPassword = 2;

    private Object dispatchUi(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1:
                // Cast directly, because startFlow wraps its varargs in an Object array and the
                // String array lands in args[0]. A startFlow call with no arguments gives an empty
                // array here, not null.
                String[] newArgs = (String[]) args[0];
                switch (state) {
                    case stateStart:
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container, (InputFormFragment) InputFormFragment.dispatchStatic(136201)
                        ).commit();
                        state = stateAccountCheck;
                        break;
                    case stateAccountCheck:
                        // The id and email are replaced only when at least two values arrive.
                        // Otherwise the stored values are reused, for example when the account
                        // step is re-entered.
                        if (newArgs != null && newArgs.length >= 2) {
                            userId = newArgs[0];
                            userEmail = newArgs[1];
                        }
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container,
                                (OtpRequestFragment) OtpRequestFragment.dispatchStatic(213929, userId, userEmail)
                        ).commit();
                        state = stateOtpRequest;
                        break;
                    case stateOtpRequest:
                        // Only the id is updated here. The email kept from the account step is
                        // still passed along if the user later goes back to the OTP step.
                        if (newArgs != null && newArgs.length >= 1) {
                            userId = newArgs[0];
                        }
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container,
                                (NewPasswordFragment) NewPasswordFragment.dispatchStatic(175064, userId)
                        ).commit();
                        state = stateNewPassword;
                        break;
                    case stateNewPassword:
                        // A forward call from the new-password step reports success and closes the
                        // wizard.
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
                return null;
            case 24:
                // Back moves one step down. From the account check it finishes with RESULT_OK.
                // From later steps it rebuilds the previous fragment with the stored id and email.
                // In stateStart no case matches, so back does nothing.
                switch (state) {
                    case stateAccountCheck:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case stateOtpRequest:
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container, (InputFormFragment) InputFormFragment.dispatchStatic(136201)
                        ).commit();
                        state = stateAccountCheck;
                        break;
                    case stateNewPassword:
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container,
                                (OtpRequestFragment) OtpRequestFragment.dispatchStatic(213929, userId, userEmail)
                        ).commit();
                        state = stateOtpRequest;
                        break;
                }
                return null;
            case 25:
                super.onCreate((Bundle) args[0]);
                // The keyboard is hidden before the layout is set. The fragment manager is stored
                // before startFlow, because the forward branch uses it immediately.
                DeviceHelper.hideKeyboard(this);
                setContentView(R.layout.activity_fragment_layout);
                fragmentManager = getSupportFragmentManager();
                startFlow();
                return null;
            default:
                return null;
        }
    }

    public void startFlow(String... args) {
        // Wrapping args in a new Object array keeps the String array as one element, instead of
        // spreading it out as the varargs list.
        dispatchUi(110110, new Object[]{args});
    }

    @Override
    public void onBackPressed() {
        dispatchUi(172744);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchUi(90703, savedInstanceState);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchUi(opcode, args);
    }
}
