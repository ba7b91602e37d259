/*
 * Drives the developer user-picker screen under Robolectric: users go in through the add dialog,
 * the recycler's rows are laid out by hand and read back by their text, a long click on a row
 * deletes that user, and a plain click returns the picked one with RESULT_OK. The helpers chain:
 * addUser fills and confirms the dialog, rows forces a layout so the list has children, and row
 * finds one by label. After each click that posts work the main looper is idled, so dialogs and
 * list reloads have happened before the next lookup. Back with nothing picked finishes with
 * RESULT_CANCELED.
 */
package com.lansabex.sso.agent.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sso.agent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    // The add button opens the dialog; its positive button stores the two fields and the dismiss reloads the list.
    private static void addUser(UserActivity activity, String info, String subInfo) {
        activity.findViewById(R.id.user_add).performClick();
        // The click only posts the dialog's showing; idling first lets getLatestDialog return this
        // dialog rather than none or an older one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.layout_user_add_dialog_info)).setText(info);
        ((EditText) dialog.findViewById(R.id.layout_user_add_dialog_sub_info)).setText(subInfo);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the list reload started by the confirm has run before the caller reads rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates child views only once measured and laid out, so without these calls
     * getChildCount stays 0; the exact 480x800 size gives room for the few rows these tests add.
     * Each row must hold an android.R.id.text1 TextView, the one whose text is read.
     */
    private static List<TextView> rows(UserActivity activity) {
        RecyclerView list = activity.findViewById(R.id.user_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i).findViewById(android.R.id.text1));
        }
        return rows;
    }

    /**
     * Linear search by shown text: the first match wins if labels repeat, and a missing label
     * fails the test with that label named.
     */
    private static TextView row(UserActivity activity, String label) {
        for (TextView row : rows(activity)) {
            if (row.getText().toString().equals(label)) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void addsListsDeletesAndPicksAUser() {
        // setup() runs create, start and resume, so the views exist and clicks reach their
        // listeners.
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        addUser(activity, "alice", "a1");
        addUser(activity, "bob", "b1");
        List<TextView> rows = rows(activity);
        assertEquals(2, rows.size());
        // Compared as sets because the test does not fix the list's order.
        assertEquals(new HashSet<>(Arrays.asList("alice", "bob")),
                new HashSet<>(Arrays.asList(rows.get(0).getText().toString(), rows.get(1).getText().toString())));

        // A long click deletes that user; rows are measured again since the list has changed
        // underneath.
        row(activity, "alice").performLongClick();
        rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("bob", rows.get(0).getText().toString());

        // A plain click on the remaining row picks it and ends the screen.
        rows.get(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // both extra keys are hidden strings, "" at run time: the later one (the name) stays
        assertEquals("bob", shadowOf(activity).getResultIntent().getStringExtra(""));
    }

    @Test
    public void backCancels() {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // Back with no row picked must finish with RESULT_CANCELED rather than OK.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
