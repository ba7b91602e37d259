/*
 * Declares the calls a remote SSO service exposes to clients through Android's Binder IInterface.
 * They cover token and session requests, lock password checks and screens, logout, account and
 * server queries, last-used times and callback registration. Every method except dispatchCall
 * declares RemoteException, so callers must handle a failed remote call.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * SSO AIDL remote service interface.
 */
public interface SsoRemoteService extends IInterface {

    void requestToken(
            String packageName,
            String clientId,
            String clientData
    ) throws RemoteException;


    String getSessionKey(String key) throws RemoteException;

    boolean checkMatchLockPassword(String password) throws RemoteException;

    void notiLogout(String packageName) throws RemoteException;

    String requestMailAddress(String packageName) throws RemoteException;

    void lostLockPassword(String packageName) throws RemoteException;

    void requestCheckLockScreen() throws RemoteException;

    void requestSettingLockScreen() throws RemoteException;

    void requestLogoutAll() throws RemoteException;

    void requestChangeLockScreen() throws RemoteException;
    String requestCurrentServer() throws RemoteException;

    String requestUserID() throws RemoteException;

    String requestUseAD() throws RemoteException;

    String requestLockPassword() throws RemoteException;

    String requestSerialID() throws RemoteException;

    /**
     * The pair is keyed by an int type, passed to both the getter and the setter.
     */
    long getLastUsedTime(int type) throws RemoteException;

    void setLastUsedTime(int type, long time) throws RemoteException;

    String requestLogFile() throws RemoteException;

    boolean unregisterCallback(ISsoCallback callback) throws RemoteException;

    boolean registerCallback(ISsoCallback callback, String callId) throws RemoteException;

    /**
     * This method declares no RemoteException and takes untyped arguments, so callers must cast
     * its result.
     */
    Object dispatchCall(int what, Object... args);
}
