/*
 * Sends each SsoRemoteService call to another process as one binder transaction on remote. Every
 * interface method passes its own op number and arguments to handle. handle reduces the op modulo
 * a value derived from SeedSource.nextSeedInt(), and the remainder picks the transaction code, the
 * order in which arguments go into the parcel, and the kind of value to read back. When remote
 * reports a transaction as not handled and the shared static instance is set, the same op and
 * arguments are replayed on that instance. Failures, RemoteException included, leave handle
 * unchanged through rethrow.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of SsoRemoteService for a client in another process: one transact per call, read as AuthServiceStub.onTransact writes it. */
public class AuthServiceProxy implements SsoRemoteService {

    /** what the reply carries after its status */
    private static final int NOTHING = 0, STRING = 1, BOOLEAN = 2, LONG = 3;

    /**
     * Shared fallback, used only when remote.transact returns false. Being static, one assignment
     * serves every proxy in the process; while it is null, that fallback is skipped.
     */
    public static SsoRemoteService instance;
    /**
     * Binder that every transaction goes to. One case of handle returns it as it is, without
     * building any parcel.
     */
    public IBinder remote;

    public AuthServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Routes every call. The chosen case writes the arguments in the order the stub reads them,
     * sets the transaction code, and records in answer which typed value follows the status in the
     * reply. A remainder with no case returns null before anything is sent, and the finally still
     * recycles both parcels.
     */
    private Object handle(int op, Object... args) {
        try {
            // The divisor is rebuilt from SeedSource.nextSeedInt() on each call, and the remainder
            // alone selects the case, so op numbers and the divisor have to change together.
            int index = op % (0x15968043 ^ SeedSource.nextSeedInt());
            // This case returns before Parcel.obtain, so it sends no transaction and leaves
            // nothing to recycle.
            if (index == 278) {
                return remote;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token goes first on every transaction, so the receiving stub can
                // check it against the same DESCRIPTOR before it reads arguments.
                data.writeInterfaceToken(AuthServiceStub.DESCRIPTOR);
                int code;
                // Stays NOTHING for calls such as requestToken or notiLogout, which then return
                // null after the status has been read.
                int answer = NOTHING;
                switch (index) {
                    case 202:
                        // A null callback is sent as a null binder; otherwise the callback's own
                        // binder is written so the other side can call into it.
                        data.writeStrongBinder(args[0] == null ? null : ((ISsoCallback) args[0]).asBinder());
                        code = AuthServiceStub.TRANSACTION_unregisterCallback;
                        answer = BOOLEAN;
                        break;
                    case 292:
                        data.writeString((String) args[0]);
                        code = AuthServiceStub.TRANSACTION_getSessionKey;
                        answer = STRING;
                        break;
                    case 330:
                        data.writeString((String) args[0]);
                        code = AuthServiceStub.TRANSACTION_checkMatchLockPassword;
                        answer = BOOLEAN;
                        break;
                    case 718:
                        data.writeInt((Integer) args[0]);
                        code = AuthServiceStub.TRANSACTION_getLastUsedTime;
                        answer = LONG;
                        break;
                    case 1071:
                        data.writeString((String) args[0]);
                        code = AuthServiceStub.TRANSACTION_lostLockPassword;
                        break;
                    case 1116:
                        data.writeString((String) args[0]);
                        code = AuthServiceStub.TRANSACTION_notiLogout;
                        break;
                    case 1672:
                        code = AuthServiceStub.TRANSACTION_requestChangeLockScreen;
                        break;
                    case 1673:
                        code = AuthServiceStub.TRANSACTION_requestCheckLockScreen;
                        break;
                    case 1676:
                        code = AuthServiceStub.TRANSACTION_requestCurrentServer;
                        answer = STRING;
                        break;
                    case 1682:
                        code = AuthServiceStub.TRANSACTION_requestLockPassword;
                        answer = STRING;
                        break;
                    case 1683:
                        code = AuthServiceStub.TRANSACTION_requestLogFile;
                        answer = STRING;
                        break;
                    case 1684:
                        code = AuthServiceStub.TRANSACTION_requestLogoutAll;
                        break;
                    case 1685:
                        data.writeString((String) args[0]);
                        code = AuthServiceStub.TRANSACTION_requestMailAddress;
                        answer = STRING;
                        break;
                    case 1688:
                        code = AuthServiceStub.TRANSACTION_requestSerialID;
                        answer = STRING;
                        break;
                    case 1689:
                        code = AuthServiceStub.TRANSACTION_requestSettingLockScreen;
                        break;
                    case 1691:
                        data.writeString((String) args[0]);
                        data.writeString((String) args[1]);
                        data.writeString((String) args[2]);
                        // The three strings are written in argument order, and the stub must read
                        // them in that same order.
                        code = AuthServiceStub.TRANSACTION_requestToken;
                        break;
                    case 1693:
                        code = AuthServiceStub.TRANSACTION_requestUseAD;
                        answer = STRING;
                        break;
                    case 1694:
                        code = AuthServiceStub.TRANSACTION_requestUserID;
                        answer = STRING;
                        break;
                    case 1840:
                        data.writeInt((Integer) args[0]);
                        // Written as an int and then a long; a parcel has no field names, so the
                        // reader must take them in this order.
                        data.writeLong((Long) args[1]);
                        code = AuthServiceStub.TRANSACTION_setLastUsedTime;
                        break;
                    case 2157:
                        data.writeStrongBinder(args[0] == null ? null : ((ISsoCallback) args[0]).asBinder());
                        data.writeString((String) args[1]);
                        code = AuthServiceStub.TRANSACTION_registerCallback;
                        answer = BOOLEAN;
                        break;
                    default:
                        return null;
                }
                // A false return from transact means the remote side did not handle the code. With
                // a fallback instance, the same op and arguments are replayed there and its result
                // is returned; without one, the code goes on to read the reply as usual.
                if (!remote.transact(code, data, reply, 0) && instance != null) {
                    return instance.dispatchCall(op, args);
                }
                // Parcel.readException throws any exception the remote side wrote into the reply,
                // so a remote failure surfaces here before the answer is read.
                reply.readException();
                switch (answer) {
                    case STRING:
                        return reply.readString();
                    case BOOLEAN:
                        // Booleans travel as ints: any nonzero value reads as true and 0 reads as
                        // false.
                        return reply.readInt() != 0;
                    case LONG:
                        return reply.readLong();
                    default:
                        return null;
                }
            } finally {
                // Both parcels are returned to the Parcel pool on every exit from the inner try,
                // including early returns and exceptions.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable itself, so RemoteException and other checked
            // exceptions reach the caller unwrapped; this throw statement is never completed.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object dispatchCall(int op, Object... args) {
        // The fallback after a failed transact calls this method on the shared instance with the
        // original op. Any implementation used as instance therefore has to read ops the same way.
        return handle(op, args);
    }

    @Override
    public IBinder asBinder() {
        return (IBinder) handle(73684);
    }

    @Override
    public boolean unregisterCallback(ISsoCallback callback) throws RemoteException {
        // The boolean from the reply comes back boxed and is unboxed here. A null result from
        // handle would throw NullPointerException on unboxing.
        return (Boolean) handle(181558, callback);
    }

    @Override
    public boolean registerCallback(ISsoCallback callback, String callId) throws RemoteException {
        return (Boolean) handle(196467, callback, callId);
    }

    @Override
    public void requestToken(String packageName, String clientId, String clientData) throws RemoteException {
        handle(211114, packageName, clientId, clientData);
    }

    @Override
    public String getSessionKey(String key) throws RemoteException {
        return (String) handle(185966, key);
    }

    @Override
    public boolean checkMatchLockPassword(String password) throws RemoteException {
        return (Boolean) handle(73736, password);
    }

    @Override
    public void notiLogout(String packageName) throws RemoteException {
        handle(11911, packageName);
    }

    @Override
    public String requestMailAddress(String packageName) throws RemoteException {
        return (String) handle(25434, packageName);
    }

    @Override
    public void lostLockPassword(String packageName) throws RemoteException {
        handle(70159, packageName);
    }

    @Override
    public void requestCheckLockScreen() throws RemoteException {
        handle(55648);
    }

    @Override
    public void requestSettingLockScreen() throws RemoteException {
        handle(131229);
    }

    @Override
    public void requestLogoutAll() throws RemoteException {
        handle(198153);
    }

    @Override
    public void requestChangeLockScreen() throws RemoteException {
        handle(124735);
    }

    @Override
    public String requestCurrentServer() throws RemoteException {
        return (String) handle(215417);
    }

    @Override
    public String requestUserID() throws RemoteException {
        return (String) handle(49192);
    }

    @Override
    public String requestUseAD() throws RemoteException {
        return (String) handle(79417);
    }

    @Override
    public String requestLockPassword() throws RemoteException {
        return (String) handle(137699);
    }

    @Override
    public String requestSerialID() throws RemoteException {
        return (String) handle(185203);
    }

    @Override
    public long getLastUsedTime(int type) throws RemoteException {
        // The same applies here: the result is cast to Long and unboxed.
        return (Long) handle(115145, type);
    }

    @Override
    public void setLastUsedTime(int type, long time) throws RemoteException {
        handle(176719, type, time);
    }

    @Override
    public String requestLogFile() throws RemoteException {
        return (String) handle(75089);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
