/*
 * Client side of a Binder interface. Each ISsoCallback method packs its arguments into a Parcel,
 * sends it to the remote IBinder with one of SsoCallbackStub's transaction codes, and checks the
 * reply for an exception. Every public method calls handle with a fixed code, and handle picks its
 * branch from that code's remainder modulo a SeedSource-derived value. When transact returns false
 * and SsoCallbackStub reports a default implementation, the same call goes to that object instead.
 * Any Throwable is rethrown unchanged.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// リモートログイン サービスの代理 (Proxy)
public class SsoCallbackProxy implements ISsoCallback {

    /**
     * Shared by all proxies; SsoCallbackStub reads it and sets it, setting it only while it is
     * still null.
     */
    public static ISsoCallback defaultImpl;
    /**
     * Binder of the receiving side; every transaction below goes through it.
     */
    public IBinder remote;

    public SsoCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    private Object handle(int op, Object... args) {
        try {
            Object returned = null;
            // Each branch is reached only when the remainder equals its label; other codes return
            // null without obtaining any Parcel.
            switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
                case 1:
                    // Case 1 only builds a string with StringCipher and returns it, without any
                    // transaction.
                    returned = StringCipher.decodeXorAdd("", (short) (MathSeedSource.nextSeedInt() ^ 0xbb5));
                    break;
                case 278:
                    returned = remote;
                    break;
                case 1117: {
                    // Parcel.obtain takes Parcels from a pool, and each must be recycled; the
                    // finally below does this even when transact throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    short base = (short) (SeedSource.nextSeedInt() ^ 0x6c6d);
                    short offset = (short) (SeedSource.nextSeedInt() ^ 0xc2c);
                    int[] buf = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int len = 0;
                    // Builds the interface descriptor one code point at a time, adding base plus
                    // the position minus offset to each shifted code.
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strat = CharStrategy.forCodePoint(ch);
                        buf[len] = strat.decodeChar(base + len + strat.shiftCode(ch) - offset);
                        len++;
                    }
                    String descriptor = new String(buf, 0, len);
                    try {
                        // The token must match the descriptor that the stub enforces, or the
                        // receiving side rejects the call.
                        data.writeInterfaceToken(descriptor);
                        // Flags 0 makes a synchronous call: the thread waits until the receiving
                        // side has filled reply.
                        boolean result = remote.transact(SsoCallbackStub.CODE_NOTIFY_LOGOUT, data, reply, 0);
                        // false means the remote side did not handle this code; the default
                        // implementation, looked up through dispatchStatic(179201), then gets the
                        // call directly.
                        if (!result && SsoCallbackStub.dispatchStatic(179201) != null) {
                            ((ISsoCallback) SsoCallbackStub.dispatchStatic(179201)).notiLogoutAll();
                        } else {
                            // readException rethrows here any exception the remote side wrote into
                            // reply, so remote failures reach the caller.
                            reply.readException();
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    break;
                }
                case 1737: {
                    // The write order below must match the order in which the stub reads the
                    // Parcel.
                    String info = (String) args[0];
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    String descriptor = StringCipher.decodeWithStride("", (short) (SeedGenerator.getValue() ^ 0xffffc437), (short) (SeedGenerator.getValue() ^ 0xffffafde));
                    try {
                        data.writeInterfaceToken(descriptor);
                        data.writeString(info);
                        boolean result = remote.transact(SsoCallbackStub.CODE_ADDITIONAL_INFO, data, reply, 0);
                        if (!result && SsoCallbackStub.dispatchStatic(179201) != null) {
                            ((ISsoCallback) SsoCallbackStub.dispatchStatic(179201)).sendAdditionalInfo(info);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    break;
                }
                case 1743: {
                    // The three strings are written in this order and the stub's CODE_LOGIN_INFO
                    // branch reads them back in the same order, so swapping two writes would swap
                    // the fields.
                    String accountId = (String) args[0];
                    String password = (String) args[1];
                    String deviceId = (String) args[2];
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    String descriptor = StringCipher.decodeNegatedMask("", (short) (MathSeedSource.nextSeedInt() ^ 0x7add), (short) (MathSeedSource.nextSeedInt() ^ 0x7f72));
                    try {
                        data.writeInterfaceToken(descriptor);
                        data.writeString(accountId);
                        data.writeString(password);
                        data.writeString(deviceId);
                        boolean result = remote.transact(SsoCallbackStub.CODE_LOGIN_INFO, data, reply, 0);
                        if (!result && SsoCallbackStub.dispatchStatic(179201) != null) {
                            ((ISsoCallback) SsoCallbackStub.dispatchStatic(179201)).sendLoginInfo(accountId, password, deviceId);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    break;
                }
                case 1745: {
                    String lostLockResult = (String) args[0];
                    boolean isLock = (Boolean) args[1];
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    short mask = (short) (SeedGenerator.getValue() ^ 0xffff9e76);
                    int[] buf = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int len = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strat = CharStrategy.forCodePoint(ch);
                        int code = strat.shiftCode(ch);
                        short[] table = KeyTable.codeTable;
                        // Each character mixes a KeyTable.codeTable entry, cycled by position,
                        // with mask twice plus the position; because + binds tighter than ^, the
                        // XOR applies to mask + mask + len.
                        buf[len] = strat.decodeChar((table[len % table.length] ^ mask + mask + len) + code);
                        len++;
                    }
                    String descriptor = new String(buf, 0, len);
                    try {
                        data.writeInterfaceToken(descriptor);
                        data.writeString(lostLockResult);
                        // The flag travels as 1 or 0, and the stub turns any nonzero int back into
                        // true.
                        int mapped = isLock ? 1 : 0;
                        data.writeInt(mapped);
                        boolean result = remote.transact(SsoCallbackStub.CODE_LOST_PASSWORD, data, reply, 0);
                        if (!result && SsoCallbackStub.dispatchStatic(179201) != null) {
                            ((ISsoCallback) SsoCallbackStub.dispatchStatic(179201)).sendResultLostLockPassword(lostLockResult, isLock);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    break;
                }
                case 1747: {
                    String userId = (String) args[0];
                    String token = (String) args[1];
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    // Each case builds its descriptor through a different helper, but every one is
                    // written with writeInterfaceToken before any argument.
                    String descriptor = KeyTable.decodeWithKey("", (short) (RandomSource.nextKey() ^ 0xffff9480));
                    try {
                        data.writeInterfaceToken(descriptor);
                        data.writeString(userId);
                        data.writeString(token);
                        boolean result = remote.transact(SsoCallbackStub.CODE_SEND_TOKEN, data, reply, 0);
                        if (!result && SsoCallbackStub.dispatchStatic(179201) != null) {
                            ((ISsoCallback) SsoCallbackStub.dispatchStatic(179201)).sendToken(userId, token);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    break;
                }
                default:
                    return null;
            }
            // Only cases 1 and 278 set returned; the transaction cases return null.
            return returned;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as RemoteException leave a method that declares
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object dispatch(int op, Object... a) {
        return handle(op, a);
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder, not this proxy, so handing the proxy's binder on passes the
        // receiving side's object.
        return (IBinder) handle(41299);
    }

    @Override
    public void notiLogoutAll() throws RemoteException {
        handle(208381);
    }

    @Override
    public void sendAdditionalInfo(String info) throws RemoteException {
        handle(178775, info);
    }

    @Override
    public void sendLoginInfo(String sessionId, String loginInfo, String extraInfo) throws RemoteException {
        // Parameters are passed on by position; their names differ from the local names in handle,
        // but only the order matters.
        handle(189576, sessionId, loginInfo, extraInfo);
    }

    @Override
    public void sendResultLostLockPassword(String sessionId, boolean lockResult) throws RemoteException {
        // lockResult is boxed to Boolean here and unboxed in handle.
        handle(159352, sessionId, lockResult);
    }

    @Override
    public void sendToken(String sessionId, String token) throws RemoteException {
        handle(213329, sessionId, token);
    }

    // 検査例外をそのまま呼び出し元へ投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked; at runtime the
        // original Throwable is thrown as is, and the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
