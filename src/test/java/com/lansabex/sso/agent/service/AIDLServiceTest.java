package com.lansabex.sso.agent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IInterface;
import android.os.SystemClock;

import app.PreferenceStore;
import app.ui.AppLog;
import app.ui.AuthServiceProxy;
import app.ui.SsoCallbackStub;
import app.ui.SsoRemoteService;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.screen.LockScreenCheckActivity;
import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowToast;

/**
 * A calling app binds, registers its callback and calls each AIDL method through transact (AuthServiceProxy), as from
 * another process. Hidden strings are "" at run time, so every intent extra and preference key is "" and they collide.
 * AppLog throws on every log line (its hidden class-name separator): otherAppsMayBindButWithLoggingOnBindingStopsInAppLog shows that; the
 * other tests switch AppLog's own flag off to show how far each job runs past it.
 */
@RunWith(RobolectricTestRunner.class)
public class AIDLServiceTest {
    static final String CLIENT = "com.client";
    static final int CLIENT_UID = 10123;
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> calls = new ArrayList<>();
    AIDLService service;
    SsoRemoteService agent;
    ClientCallback client;

    /** The client's callback; it has no local interface here, so the agent reaches it through SsoCallbackProxy. */
    class ClientCallback extends SsoCallbackStub {
        @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        @Override public void notiLogoutAll() { calls.add("notiLogoutAll"); }
        @Override public void sendAdditionalInfo(String info) { calls.add("info " + info); }
        @Override public void sendLoginInfo(String id, String info, String extra) { calls.add("login " + id + " " + info + " " + extra); }
        @Override public void sendResultLostLockPassword(String id, boolean lock) { calls.add("lost " + id + " " + lock); }
        @Override public void sendToken(String id, String token) { calls.add("token " + id + " " + token); }
    }

    @Before
    public void bindAndRegister() throws Exception {
        AppLog.enabled = false;
        PreferenceStore.instance = null;
        AgentApplication.setDeviceId(null);
        ShadowBinder.setCallingUid(CLIENT_UID);
        shadowOf(context.getPackageManager()).setPackagesForUid(CLIENT_UID, CLIENT, "com.client.other");
        service = Robolectric.buildService(AIDLService.class).create().get();
        agent = new AuthServiceProxy(service.onBind(new Intent(context, AIDLService.class)));
        client = new ClientCallback();
        assertTrue(agent.registerCallback(client, CLIENT));
    }

    @After
    public void loggingBackOn() {
        AppLog.enabled = true;
    }

    /** All preference keys are hidden, so every stored string lands on the key "". */
    void storeString(String value) {
        PreferenceStore.getInstance().prefs.edit().putString("", value).commit();
    }

    Intent nextStarted() {
        return shadowOf(service).getNextStartedActivity();
    }

    @Test
    public void otherAppsMayBindButWithLoggingOnBindingStopsInAppLog() throws Exception {
        assertTrue(context.getPackageManager().getServiceInfo(new ComponentName(context, AIDLService.class), 0).exported);
        AppLog.enabled = true;
        assertThrows(StringIndexOutOfBoundsException.class, () -> service.onBind(new Intent(context, AIDLService.class)));
    }

    @Test
    public void resultsReachOnlyTheCallbackRegisteredForTheirId() throws Exception {
        AIDLService.sendTokenResult(service, CLIENT, "tok");
        AIDLService.sendTokenResult(service, "com.elsewhere", "tok2");
        AIDLService.invokeStatic(12960, service, CLIENT, "a@b.c");
        AIDLService.invokeStatic(192158, service, CLIENT, "info", "");
        assertEquals(Arrays.asList("token com.client tok", "info a@b.c", "login com.client info "), calls);
        assertTrue(agent.unregisterCallback(client));
        assertEquals(0, service.callbacks.getRegisteredCallbackCount());
        AIDLService.sendTokenResult(service, CLIENT, "late");
        assertEquals(3, calls.size());
    }

    @Test
    public void startCommandBranchesDeliverTheirCallbacks() {
        // the authenticator's removal start: its flag's key is ""
        service.onStartCommand(new Intent(context, AIDLService.class).putExtra("", true), 0, 1);
        // the lock-screen result start: all its extras share the key "", so the caller's package put last remains
        service.onStartCommand(new Intent(context, AIDLService.class).putExtra("", false).putExtra("", CLIENT), 0, 2);
        service.onStartCommand(null, 0, 3);
        assertEquals(Arrays.asList("notiLogoutAll", "lost com.client false"), calls);
    }

    @Test
    public void requestTokenWithoutAccountOpensLoginForTheCaller() throws Exception {
        agent.requestToken(CLIENT + "$signature", "id", "data");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals(CLIENT, AgentApplication.deviceId);
        // the inline signature is per call: a plain package name after it is kept whole
        agent.requestToken("com.client.other", "id", "data");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("com.client.other", AgentApplication.deviceId);
        // a second request while its login is pending looks for the running task: the service name is hidden
        assertThrows(NullPointerException.class, () -> agent.requestToken("com.client.other", "id", "data"));
    }

    @Test
    public void inlineSignatureDoesNotStandForTheInstalledPackagesOwn() {
        PackageInfo info = new PackageInfo();
        info.packageName = CLIENT;
        info.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(context.getPackageManager()).installPackage(info);
        // the client's own signature is hashed, and the digest's name is hidden: the request stops there
        assertThrows(NullPointerException.class, () -> agent.requestToken(CLIENT + "$0a0b", "id", "data"));
        assertNull(nextStarted());
    }

    @Test
    public void requestTokenForAnotherAppsPackageOnlyShowsAToast() throws Exception {
        agent.requestToken("com.stranger", "id", "data");
        assertNull(nextStarted());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void storedValuesAnswerThroughTheirCollidingKey() throws Exception {
        assertNull(agent.requestUserID());
        assertEquals("", agent.requestUseAD());
        assertEquals("", agent.requestCurrentServer());
        // no mail address stored: the request for it stops in HttpRequest's hidden timestamp pattern
        assertThrows(IllegalArgumentException.class, () -> agent.requestMailAddress(CLIENT));
        storeString("a@b.c");
        assertEquals("a@b.c", agent.requestMailAddress(CLIENT));
        assertEquals("a@b.c", agent.requestCurrentServer());
        assertEquals("a@b.c", agent.requestSerialID());
        assertEquals("a@b.c", agent.getSessionKey(""));
        assertEquals("", agent.getSessionKey("sessionKey"));
        // the cipher's name is hidden: nothing decrypts or matches
        assertEquals("", agent.requestLockPassword());
        assertFalse(agent.checkMatchLockPassword("a@b.c"));
    }

    @Test
    public void lastUsedTimeKeepsTheNewestUntilReset() throws Exception {
        long now = SystemClock.elapsedRealtime();
        agent.setLastUsedTime(1, now);
        agent.setLastUsedTime(1, now - 1);
        assertEquals(now, agent.getLastUsedTime(1));
        agent.setLastUsedTime(1, -1);
        assertEquals(-1, agent.getLastUsedTime(1));
        agent.setLastUsedTime(1, now + 60000);
        assertEquals(-1, agent.getLastUsedTime(1));
    }

    @Test
    public void lockScreenRequestsOpenTheirScreensByStoredPin() throws Exception {
        agent.requestCheckLockScreen();
        agent.requestChangeLockScreen();
        assertNull(nextStarted());
        agent.requestSettingLockScreen();
        assertEquals(LockScreenSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        storeString("pin");
        agent.requestSettingLockScreen();
        assertNull(nextStarted());
        agent.requestCheckLockScreen();
        assertEquals(LockScreenCheckActivity.class.getName(), nextStarted().getComponent().getClassName());
        agent.requestChangeLockScreen();
        assertEquals(LockScreenSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lostLockPasswordOpensLogin() throws Exception {
        agent.lostLockPassword(CLIENT);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
    }

    @Test
    public void requestLogFileStopsAtTheHiddenProviderAuthority() {
        assertThrows(IllegalArgumentException.class, () -> agent.requestLogFile());
    }
}
