/*
 * Tests the lock PIN setting screen around its failed inflation: one test checks that FLAG_SECURE
 * is already on the window when onCreate throws, and the others fill the view fields by hand and
 * drive the rules and the confirm step. PasswordTextWatcher ticks one PWCheckBox per rule, and
 * confirm stays disabled while any box is unticked. LockScreenClickListener in the second step
 * compares both entries: a mismatch shows the error and marks the second box, a match marks it
 * complete before the store throws. input builds the PIN boxes the other lock tests also use.
 */
package com.lansabex.sso.agent.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.InflateException;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansabex.sso.agent.view.InputBoxView;
import com.lansabex.sso.agent.view.PWCheckBox;

import app.ui.LockScreenClickListener;
import app.ui.PasswordTextWatcher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The screen's layout holds InputBoxView and PWCheckBox, which get their LayoutInflater through a hidden service
// name: onCreate stops at setContentView. The rest of the job runs here on views made without their constructors.
@RunWith(RobolectricTestRunner.class)
public class LockScreenSettingActivityTest {

    /**
     * Mock whose getText gives the PIN as an Editable; every other call does nothing, which lets
     * tests verify setText, setError and showComplete.
     */
    static InputBoxView input(String text) {
        InputBoxView view = mock(InputBoxView.class);
        when(view.getText()).thenReturn(new SpannableStringBuilder(text));
        return view;
    }

    static LockScreenSettingActivity settingWithViews() {
        // get() without create(): onCreate never runs, so nothing is inflated and the fields below
        // are the only views.
        LockScreenSettingActivity activity = Robolectric.buildActivity(LockScreenSettingActivity.class).get();
        // CALLS_REAL_METHODS keeps the real setChecked and isChecked, so the watcher's ticks can
        // be read back although no constructor ran.
        activity.lengthCheck = mock(PWCheckBox.class, CALLS_REAL_METHODS);
        activity.mixedCheck = mock(PWCheckBox.class, CALLS_REAL_METHODS);
        activity.tripleCheck = mock(PWCheckBox.class, CALLS_REAL_METHODS);
        activity.continuousCheck = mock(PWCheckBox.class, CALLS_REAL_METHODS);
        activity.privateCheck = mock(PWCheckBox.class, CALLS_REAL_METHODS);
        activity.confirmButton = new TextView(activity);
        activity.errorText = new TextView(activity);
        // "kim" is what the personal-info rule looks for inside a PIN.
        activity.personalInfo = "kim";
        return activity;
    }

    @Test
    public void startedAsAgentBinderOpensItStopsAtInflatingThePinBoxes() {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), LockScreenSettingActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("", true);
        ActivityController<LockScreenSettingActivity> controller = Robolectric.buildActivity(LockScreenSettingActivity.class, intent);
        try {
            controller.create();
            fail();
        } catch (InflateException e) {
            assertTrue(String.valueOf(e.getCause().getCause().getCause()).contains("NullPointerException"));
        }
        // The secure flag is set on the window before setContentView throws, so it holds even
        // though onCreate stopped.
        assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void typingAPinTicksEachRuleBox() {
        // Each PIN breaks at most one of the four checked rules: "a1b" too short, "a1bbb2c" a
        // triple, "ab345c" a run of three, "kim12ab" the personal info; "ab12cd" breaks none.
        assertRules("ab12cd", true, true, true, true);
        assertRules("a1b", false, true, true, true);
        assertRules("a1bbb2c", true, false, true, true);
        assertRules("ab345c", true, true, false, true);
        assertRules("kim12ab", true, true, true, false);
    }

    @Test
    public void aCharacterThreeTimesApartIsNoRepeatInARow() {
        assertRules("a1ba1ca", true, true, true, true);
    }

    /**
     * The PIN is the assertion message, so a failure names the case; a fresh activity per call
     * keeps ticks from one PIN out of the next.
     */
    private void assertRules(String pin, boolean length, boolean triple, boolean run, boolean personal) {
        LockScreenSettingActivity activity = settingWithViews();
        activity.firstInput = input(pin);
        new PasswordTextWatcher(activity).afterTextChanged(activity.firstInput.getText());
        assertEquals(pin, length, activity.lengthCheck.isChecked());
        assertEquals(pin, triple, activity.tripleCheck.isChecked());
        assertEquals(pin, run, activity.continuousCheck.isChecked());
        assertEquals(pin, personal, activity.privateCheck.isChecked());
        // the mixed-characters pattern is a hidden string: "" matches no PIN, so confirm stays disabled
        assertFalse(activity.mixedCheck.isChecked());
        assertFalse(activity.confirmButton.isEnabled());
    }

    @Test
    public void confirmStepComparesTheEntriesThenHandsThePinToTheStore() {
        LockScreenSettingActivity activity = settingWithViews();
        // Skips the first step so the click goes straight to comparing the two entries.
        activity.isFirstStep = false;
        activity.firstInput = input("ab12cd");
        activity.secondInput = input("ab12ce");
        // "ab12cd" against "ab12ce" mismatch: the error becomes visible and the second box is
        // marked with setError(true).
        new LockScreenClickListener(activity).onClick(activity.confirmButton);
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        verify(activity.secondInput).setError(true);

        activity.secondInput = input("ab12cd");
        try {
            new LockScreenClickListener(activity).onClick(activity.confirmButton);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // the store (PreferenceStore case 30) logs through AppLog, whose class-name separator is a hidden string
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals("app.ui.AppLog")));
        }
        // showComplete(true) was called although the click threw, so the box is marked complete
        // before the store is reached.
        verify(activity.secondInput).showComplete(true);
    }
}
