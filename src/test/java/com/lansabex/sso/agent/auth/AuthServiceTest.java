/*
 * Checks AuthService, the service that answers the account authenticator intent. The manifest
 * resolves that intent to it; creating it with logging on throws StringIndexOutOfBoundsException;
 * with AppLog turned off it is created and its bridge returns the auth token stored for an
 * account. The second test restores AppLog in finally so later tests run with logging on.
 */
package com.lansabex.sso.agent.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import app.ui.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {
    @Test
    public void authenticatorServiceStopsAtItsFirstLogLine() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own services.
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName());
        assertEquals(AuthService.class.getName(),
                context.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildService(AuthService.class).create());
    }

    @Test
    public void getAuthTokenReturnsTheStoredTokenPastTheLog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Account account = new Account("user01", "com.lansabex.sso.agent");
        // The account must exist in the shadow AccountManager before setAuthToken can store its
        // token under "sso".
        shadowOf(AccountManager.get(context)).addAccount(account);
        AccountManager.get(context).setAuthToken(account, "sso", "token-1");
        // With logging off, creation gets past the point where the first test stopped.
        AppLog.enabled = false;
        try {
            AuthService service = Robolectric.buildService(AuthService.class).create().get();
            service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setClass(context, AuthService.class));
            // the name, type and token keys are hidden strings: the token, put last, is what the bundle keeps
            assertEquals("token-1", service.bridge.getAuthToken(null, account, "sso", null).getString(""));
        } finally {
            AppLog.enabled = true;
        }
    }
}
