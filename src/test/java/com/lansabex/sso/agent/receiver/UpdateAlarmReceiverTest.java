package com.lansabex.sso.agent.receiver;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import app.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateAlarmReceiverTest {
    @Test
    public void alarmActionStopsAtItsLogLineOtherActionsLeaveTheSlots() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore store = PreferenceStore.getInstance();
        store.prefs.edit().putLong("", 500L).commit(); // the unlock-time slots' keys are hidden ("")
        UpdateAlarmReceiver receiver = new UpdateAlarmReceiver();
        // both actions are hidden (""): "" takes the clearing branch, which logs first, and AppLog stops at
        // its hidden class-name separator before the slots are cleared
        assertThrows(StringIndexOutOfBoundsException.class, () -> receiver.onReceive(context, new Intent("")));
        assertEquals(500L, store.prefs.getLong("", 0));
        // any other action matches neither branch (the notification-cancel branch's action is "" too)
        receiver.onReceive(context, new Intent("other"));
        assertEquals(500L, store.prefs.getLong("", 0));
    }
}
