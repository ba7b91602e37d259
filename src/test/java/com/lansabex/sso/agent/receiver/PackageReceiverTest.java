package com.lansabex.sso.agent.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {
    private static final String PKG = "com.example.client";

    // The system's removal broadcast always carries the uid extra.
    private static Intent removal(String action) {
        return new Intent(action, Uri.parse("package:" + PKG)).putExtra(Intent.EXTRA_UID, 10123);
    }

    @Test
    public void manifestRoutesPackageRemovalToTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(shadowOf(app).getReceiversForIntent(removal(Intent.ACTION_PACKAGE_REMOVED)).get(0) instanceof PackageReceiver);
        assertTrue(shadowOf(app).getReceiversForIntent(removal(Intent.ACTION_PACKAGE_FULLY_REMOVED)).get(0) instanceof PackageReceiver);
    }

    @Test
    public void removalDropsThePackagesRegistrationUnlessFlagged() {
        Application app = RuntimeEnvironment.getApplication();
        // the actions it accepts, the flag's extra name and the registration's key prefix are hidden strings, "" at run time
        SharedPreferences prefs = ((PreferenceStore) PreferenceStore.getInstance(179234)).prefs;
        prefs.edit().putString(PKG, "registered").commit();
        new PackageReceiver().onReceive(app, removal(Intent.ACTION_PACKAGE_REMOVED));
        assertTrue(prefs.contains(PKG));
        new PackageReceiver().onReceive(app, removal("").putExtra("", true));
        assertTrue(prefs.contains(PKG));
        // the branch drops the registration, then stops in AppLog: its class-name separator is hidden ("") and the
        // substring after it throws
        assertThrows(StringIndexOutOfBoundsException.class, () -> new PackageReceiver().onReceive(app, removal("")));
        assertFalse(prefs.contains(PKG));
    }
}
