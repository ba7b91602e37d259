/*
 * Implements SsoRemoteService with no process or network work. Every method funnels into invoke,
 * which reduces its op modulo a value derived from SeedSource.nextSeedInt() and returns a fixed
 * value for the selected case. The case numbers are the same remainders AuthServiceProxy switches
 * on, and the values fit what those calls read back: false where the proxy reads a BOOLEAN, 0L
 * where it reads a LONG, and null for the rest. Setters and requests change nothing, and callers
 * get empty answers instead of errors.
 */
package app.ui;

import android.os.IBinder;
import android.os.RemoteException;

public class DefaultSsoService implements SsoRemoteService {
    /**
     * The Boolean and Long cases supply non-null boxed values because the boolean and long methods
     * below unbox what invoke returns.
     */
    private Object invoke(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 202:
                return false;
            case 278:
                return null;
            case 292:
                return null;
            case 330:
                return false;
            // A Long, not an Integer: the caller casts the result with (Long), and a boxed int 0
            // would fail that cast.
            case 718:
                return 0L;
            case 1071:
                return null;
            case 1116:
                return null;
            case 1672:
            case 1673:
            case 1684:
            case 1689:
                return null;
            case 1676:
                return null;
            case 1682:
                return null;
            case 1683:
                return null;
            case 1685:
                return null;
            case 1688:
                return null;
            case 1691:
                return null;
            case 1693:
                return null;
            case 1694:
                return null;
            case 1840:
                return null;
            case 2157:
                return false;
            // Unknown remainders also return null, which only void and String callers can take
            // without an exception.
            default:
                return null;
        }
    }

    @Override
    public Object dispatchCall(int a, Object... args) {
        // Same contract as AuthServiceProxy.dispatchCall, so by type this class fits
        // AuthServiceProxy.instance and answers replayed ops with its fixed values.
        return invoke(a, args);
    }

    @Override
    public boolean unregisterCallback(ISsoCallback callback) throws RemoteException {
        return ((Boolean) invoke(181558, callback)).booleanValue();
    }

    @Override
    public IBinder asBinder() {
        return (IBinder) invoke(73684, new Object[0]);
    }

    @Override
    public String requestUserID() throws RemoteException {
        return (String) invoke(49192, new Object[0]);
    }

    @Override
    public String requestCurrentServer() throws RemoteException {
        return (String) invoke(215417, new Object[0]);
    }

    @Override
    public String requestLockPassword() throws RemoteException {
        return (String) invoke(137699, new Object[0]);
    }

    @Override
    public void setLastUsedTime(int type, long time) throws RemoteException {
        // The arguments are boxed and passed in, but no case reads them, so the time is not kept
        // and a later getLastUsedTime still gets 0L.
        invoke(176719, Integer.valueOf(type), Long.valueOf(time));
    }

    @Override
    public long getLastUsedTime(int type) throws RemoteException {
        return ((Long) invoke(115145, Integer.valueOf(type))).longValue();
    }

    @Override
    public void requestCheckLockScreen() throws RemoteException {
        invoke(55648, new Object[0]);
    }

    @Override
    public void requestChangeLockScreen() throws RemoteException {
        invoke(124735, new Object[0]);
    }

    @Override
    public void requestSettingLockScreen() throws RemoteException {
        invoke(131229, new Object[0]);
    }

    @Override
    public void requestLogoutAll() throws RemoteException {
        invoke(198153, new Object[0]);
    }

    @Override
    public boolean registerCallback(ISsoCallback callback, String sign) throws RemoteException {
        return ((Boolean) invoke(196467, callback, sign)).booleanValue();
    }

    @Override
    public String requestMailAddress(String packageName) throws RemoteException {
        return (String) invoke(25434, packageName);
    }

    @Override
    public String requestSerialID() throws RemoteException {
        return (String) invoke(185203, new Object[0]);
    }

    @Override
    public String requestUseAD() throws RemoteException {
        return (String) invoke(79417, new Object[0]);
    }

    @Override
    public void notiLogout(String packageName) throws RemoteException {
        invoke(11911, packageName);
    }

    @Override
    public boolean checkMatchLockPassword(String lockPassword) throws RemoteException {
        return ((Boolean) invoke(73736, lockPassword)).booleanValue();
    }

    @Override
    public String requestLogFile() throws RemoteException {
        return (String) invoke(75089, new Object[0]);
    }

    @Override
    public void lostLockPassword(String packageName) throws RemoteException {
        invoke(70159, packageName);
    }

    @Override
    public void requestToken(String packageName, String clientId, String clientData) throws RemoteException {
        invoke(211114, packageName, clientId, clientData);
    }

    @Override
    public String getSessionKey(String key) throws RemoteException {
        return (String) invoke(185966, key);
    }
}
