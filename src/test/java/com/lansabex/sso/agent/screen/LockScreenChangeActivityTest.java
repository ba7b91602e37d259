/*
 * Tests the lock PIN change screen: onCreate is let fail at inflation and the view fields it would
 * have filled are then set directly, with Mockito mocks for the input boxes and plain TextViews
 * for the header, error and button. The PIN rules run through LockPinWatcher, which leaves
 * confirmButton enabled only when every rule passes. The two-step entry runs through
 * LockChangeClickListener: a first click moves to the second box, a mismatch shows the error and
 * clears that box, and a match goes on into the store, which throws while logging.
 * onActivityResult for the check's request code closes the change only when the check came back
 * cancelled.
 */
package com.lansabex.sso.agent.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.app.Activity;
import android.content.Intent;
import android.view.InflateException;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.InputBoxView;

import app.ui.LockChangeClickListener;
import app.ui.LockPinWatcher;
import app.ui.PinEditorActionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// onCreate stops at setContentView (InputBoxView's LayoutInflater comes from a hidden service name), before it would
// open the check; the PIN rules and the two steps run here on the views it would have looked up.
@RunWith(RobolectricTestRunner.class)
public class LockScreenChangeActivityTest {

    /**
     * create() must throw, hence fail() after it; the NullPointerException three causes down ties
     * the throw to the inflater lookup. get() still returns the half-created activity, whose
     * fields are filled afterwards, with accountName "kim" for the rule that rejects a PIN holding
     * the account name.
     */
    static LockScreenChangeActivity changeWithViews() {
        ActivityController<LockScreenChangeActivity> controller = Robolectric.buildActivity(LockScreenChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LockScreenChangeActivity.class));
        try {
            controller.create();
            fail();
        } catch (InflateException e) {
            assertTrue(String.valueOf(e.getCause().getCause().getCause()).contains("NullPointerException"));
        }
        LockScreenChangeActivity activity = controller.get();
        activity.secondPasswordInput = mock(InputBoxView.class);
        activity.headerText = new TextView(activity);
        activity.errorText = new TextView(activity);
        activity.confirmButton = new TextView(activity);
        activity.accountName = "kim";
        return activity;
    }

    @Test
    public void pinRulesEnableConfirmOnlyWhenAllHold() {
        LockScreenChangeActivity activity = changeWithViews();
        // "ab12cd" enables confirm; each other PIN differs in a visible way: four characters,
        // letters only, digits only, "bbb" three in a row, the run "345", and "kim", the account
        // name. Each of those leaves confirm disabled.
        assertTrue(confirmEnabledFor(activity, "ab12cd"));
        assertFalse(confirmEnabledFor(activity, "ab1c"));
        assertFalse(confirmEnabledFor(activity, "abcdefg"));
        assertFalse(confirmEnabledFor(activity, "1357924"));
        assertFalse(confirmEnabledFor(activity, "a1bbb2c"));
        assertFalse(confirmEnabledFor(activity, "ab345c"));
        assertFalse(confirmEnabledFor(activity, "kim12ab"));
    }

    @Test
    public void aCharacterThreeTimesApartIsNoRepeatInARow() {
        // "a" occurs three times but never next to itself, so the repeat rule, which looks at
        // neighbours, lets the PIN pass.
        assertTrue(confirmEnabledFor(changeWithViews(), "a1ba1ca"));
    }

    @Test
    public void withoutAnAccountAValidPinIsTaken() {
        LockScreenChangeActivity activity = changeWithViews();
        // An empty account name gives the personal-info rule nothing to find, so the same valid
        // PIN still enables confirm.
        activity.accountName = "";
        assertTrue(confirmEnabledFor(activity, "ab12cd"));
    }

    @Test
    public void anotherEditorActionWithoutAKeyEventIsLeftToTheField() {
        LockScreenChangeActivity activity = changeWithViews();
        // A new TextView starts enabled; the listener returns false for IME_ACTION_GO with no key
        // event, so the action is not consumed and the field handles it.
        assertTrue(activity.confirmButton.isEnabled());
        assertFalse(new PinEditorActionListener(activity).onEditorAction(null, EditorInfo.IME_ACTION_GO, null));
    }

    /**
     * Each call swaps in a fresh first box with the PIN and runs the watcher on its text, so one
     * activity can check several PINs in turn.
     */
    private static boolean confirmEnabledFor(LockScreenChangeActivity activity, String pin) {
        activity.firstPasswordInput = LockScreenSettingActivityTest.input(pin);
        new LockPinWatcher(activity).afterTextChanged(activity.firstPasswordInput.getText());
        return activity.confirmButton.isEnabled();
    }

    @Test
    public void changeAsksTwiceAndComparesThenHandsThePinToTheStore() {
        LockScreenChangeActivity activity = changeWithViews();
        activity.firstPasswordInput = LockScreenSettingActivityTest.input("ab12cd");
        // isFirstStep starts true, so this click takes the first entry and switches to the second:
        // header text changes and the second box is made visible.
        new LockChangeClickListener(activity).onClick(activity.confirmButton);
        assertFalse(activity.isFirstStep);
        assertEquals(activity.getString(R.string.lock_screen_setting_header_2), activity.headerText.getText().toString());
        verify(activity.secondPasswordInput).setVisibility(View.VISIBLE);

        activity.secondPasswordInput = LockScreenSettingActivityTest.input("ab12ce");
        // "ab12ce" against the first entry "ab12cd": the mismatch shows the error and empties the
        // second box.
        new LockChangeClickListener(activity).onClick(activity.confirmButton);
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        verify(activity.secondPasswordInput).setText("");

        activity.secondPasswordInput = LockScreenSettingActivityTest.input("ab12cd");
        // Matching entries reach the store, and the throw comes from its logging.
        try {
            new LockChangeClickListener(activity).onClick(activity.confirmButton);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // the store (PreferenceStore case 30) logs through AppLog, whose class-name separator is a hidden string
        }
        // The throw leaves the activity running rather than finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledCheckClosesTheChange() {
        LockScreenChangeActivity activity = changeWithViews();
        // A passed check, RESULT_OK, keeps the change screen open; only RESULT_CANCELED closes it.
        activity.onActivityResult(LockScreenChangeActivity.requestCode, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(LockScreenChangeActivity.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
