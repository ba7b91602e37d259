/*
 * Implements ISsoCallback by passing each interface method and its arguments into one handler
 * keyed by an int.
 */
package app.ui;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stub ISsoCallback: every callback unpacks its arguments and returns nothing, without throwing
 * RemoteException.
 */
public class DefaultSsoCallback implements ISsoCallback {

    /**
     * Every case, including the default, returns null, so whatever remainder the code leaves, no
     * callback has any effect.
     */
    private Object handleCall(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 0x116:
            case 0x45D: return null;
            case 0x6C9: { return null; }
            case 0x6CF: { return null; }
            case 0x6D1: { return null; }
            case 0x6D3: { return null; }
            default: return null;
        }
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return handleCall(code, args);
    }

    @Override
    public IBinder asBinder() {
        // Casting null to IBinder succeeds, so callers get null rather than an exception.
        return (IBinder) handleCall(0x292E8);
    }

    @Override
    public void notiLogoutAll() throws RemoteException {
        handleCall(0x17771);
    }

    @Override
    public void sendAdditionalInfo(String info) throws RemoteException {
        handleCall(0xB7E4, info);
    }

    @Override
    public void sendLoginInfo(String sessionId, String loginInfo, String extraInfo) throws RemoteException {
        handleCall(0x25529, sessionId, loginInfo, extraInfo);
    }

    @Override
    public void sendResultLostLockPassword(String sessionId, boolean lockResult) throws RemoteException {
        handleCall(0xAF7D, sessionId, lockResult);
    }

    @Override
    public void sendToken(String sessionId, String token) throws RemoteException {
        handleCall(0xA710, sessionId, token);
    }
}
