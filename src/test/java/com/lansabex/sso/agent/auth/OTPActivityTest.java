package com.lansabex.sso.agent.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.R;

import app.ui.TypeSelectBackListener;
import app.ui.NavigateBackClickListener;
import app.ui.OtpBackListener;
import app.ui.OtpCheckFragment;
import app.ui.OtpConfirmClickListener;
import app.ui.OtpRefresher;
import app.ui.OtpType;
import app.ui.TypeSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The fragments' screens hold ToolBarView/OTPTypeView, which inflate through getSystemService(<hidden string>): the
// activity is driven in its created state, where the fragments attach without their views.
@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {

    // As LoginActivity starts it: the userId and the login reply's Bundle, under keys that are hidden strings
    // ("" at run time, so the later extra takes the shared key).
    static OTPActivity startAsLoginDoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class);
        intent.putExtra("", "user01");
        intent.putExtra("", new Bundle());
        OTPActivity activity = Robolectric.buildActivity(OTPActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(OTPActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void otpJobGoesFromTypeListToCheckToResultOk() {
        OTPActivity activity = startAsLoginDoes();
        assertEquals(OTPActivity.STATE_TYPE_SELECT, activity.state);
        assertTrue(shown(activity) instanceof TypeSelectFragment);

        activity.showFragment(OtpType.SMS, "010-****-1234"); // as TypeSelectClickListener hands on the chosen type
        assertEquals(OTPActivity.STATE_OTP_CHECK, activity.state);
        OtpCheckFragment check = (OtpCheckFragment) shown(activity);

        new OtpRefresher(check).run(); // posted by the check's success case 186
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksFromCheckToTypeListThenCancels() {
        OTPActivity activity = startAsLoginDoes();
        activity.showFragment(OtpType.KNOX_MAIL, "ab***@mail");
        new NavigateBackClickListener((OtpCheckFragment) shown(activity)).onClick(null);
        assertEquals(OTPActivity.STATE_TYPE_SELECT, activity.state);
        TypeSelectFragment typeList = (TypeSelectFragment) shown(activity);
        assertFalse(activity.isFinishing());

        new TypeSelectBackListener(typeList).onClick(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeListErrorDialogOkLeavesWithCanceled() {
        OTPActivity activity = startAsLoginDoes();
        TypeSelectFragment typeList = (TypeSelectFragment) shown(activity);
        typeList.dispatch(101474); // what an error reply to request 5000 shows after logging it
        assertTrue(typeList.dialog.resultListener instanceof OtpBackListener);

        new OtpConfirmClickListener(typeList.dialog).onClick(null, 0);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeListShowsAValueWithoutTheSeparatorByItsStart() {
        // the separator is a hidden string, "" at run time: only a one-character value stays in one part
        assertEquals("k", new TypeSelectFragment().dispatch(170568, "k"));
    }
}
