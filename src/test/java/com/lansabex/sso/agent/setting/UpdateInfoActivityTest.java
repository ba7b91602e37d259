/*
 * Tests how UpdateInfoActivity handles a version-check reply, the show/hide toggle for the release
 * notes, and the update popup that leads to UpdateActivity. Creating the activity throws during
 * inflation, so screen() carries the controller on through start and resume and fills the view
 * fields itself. The views start hidden or disabled, so each test can tell which ones the code
 * under test changed. Because onCreate never finishes, the tests attach the click listeners
 * themselves before clicking.
 */
package com.lansabex.sso.agent.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.sso.agent.R;

import app.ui.ExpandToggleClickListener;
import app.ui.ResponseData;
import app.ui.UpdateInfoClickListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateInfoActivityTest {
    /**
     * Passed to dispatch and to the click listener, then expected back as the extra that starts
     * UpdateActivity.
     */
    private static final String URL = "https://update.example/agent.apk";

    // onCreate stops at setContentView: ToolBarView gets its LayoutInflater through getSystemService(<hidden name>),
    // so the views onCreate would look up are put in place here
    private UpdateInfoActivity screen() {
        ActivityController<UpdateInfoActivity> controller = Robolectric.buildActivity(UpdateInfoActivity.class);
        // Only create is expected to fail; the controller is still used for the later lifecycle
        // steps.
        assertThrows(InflateException.class, controller::create);
        // start and resume still run after the failed create, giving an activity whose view fields
        // are unset.
        UpdateInfoActivity a = controller.start().resume().get();
        // Each view starts hidden or disabled, so a later VISIBLE or enabled state shows that the
        // activity set it.
        a.latestVersionText = new TextView(a);
        a.latestVersionText.setVisibility(View.GONE);
        a.informationLayout = new LinearLayout(a);
        a.informationLayout.setVisibility(View.GONE);
        a.updateButton = new TextView(a);
        a.updateButton.setEnabled(false);
        a.infoText = new TextView(a);
        a.showHideButton = new TextView(a);
        return a;
    }

    @Test
    public void onCompleteKeepsAVersionNotNewerThanTheBuildHidden() throws Exception {
        UpdateInfoActivity a = screen();
        // the reply as onComplete reads it: every key and the version separator are hidden (""), so
        // "05".split("")[1] = "5" is both versions, not newer than build 240306
        ResponseData reply = new ResponseData("", 200, null);
        reply.responseCode = 200;
        // A nested object under the key "" holds the version text "05".
        reply.json = new JSONObject().put("", new JSONObject().put("", "05"));
        a.onComplete(reply);
        // All three views keep the states screen() gave them, so an older or equal version changes
        // nothing.
        assertEquals(View.GONE, a.latestVersionText.getVisibility());
        assertEquals(View.GONE, a.informationLayout.getVisibility());
        assertFalse(a.updateButton.isEnabled());
    }

    @Test
    public void newerVersionShowsUntilTheHiddenLineSeparator() {
        UpdateInfoActivity a = screen();
        // case 29 (what onComplete calls for a newer version); the notes' line separator is a hidden
        // System property name: System.getProperty("") throws
        assertThrows(IllegalArgumentException.class, () -> a.dispatch(179226, "Latest version: 2", "notes", URL));
        // The text, visibility and enabled state were all set before the call threw, as these
        // asserts show.
        assertEquals("Latest version: 2", a.latestVersionText.getText().toString());
        assertEquals(View.VISIBLE, a.latestVersionText.getVisibility());
        assertEquals(View.VISIBLE, a.informationLayout.getVisibility());
        assertTrue(a.updateButton.isEnabled());
    }

    @Test
    public void showHideExpandsAndCollapsesTheNotes() {
        UpdateInfoActivity a = screen();
        // screen() supplies bare views, so the toggle's listener has to be attached here.
        a.showHideButton.setOnClickListener(new ExpandToggleClickListener(a));
        a.infoText.setMaxLines(4);
        a.showHideButton.performClick();
        assertTrue(a.infoVisible);
        // The first click sets infoVisible and lifts the line limit to Integer.MAX_VALUE; the
        // second clears it and the limit reads 4 again.
        assertEquals(Integer.MAX_VALUE, a.infoText.getMaxLines());
        a.showHideButton.performClick();
        assertFalse(a.infoVisible);
        assertEquals(4, a.infoText.getMaxLines());
    }

    @Test
    public void updateButtonsPopupStartsUpdateActivityWithTheUrl() {
        UpdateInfoActivity a = screen();
        a.updateButton.setOnClickListener(new UpdateInfoClickListener(a, URL));
        a.updateButton.performClick();
        // Idling lets the popup show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(a.getString(R.string.update_popup_message), shadowOf(popup).getMessage().toString());
        assertEquals(a.getString(R.string.update_popup_update), popup.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work runs on the looper, so it is idled before checking the
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        // The URL travels under the extra key "", the same key UpdateActivityTest uses to start
        // UpdateActivity.
        assertEquals(URL, started.getStringExtra(""));
    }
}
