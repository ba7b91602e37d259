package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** SSO Service Binder Stub */
public abstract class AuthServiceStub extends Binder implements SsoRemoteService {

	public static final String DESCRIPTOR = StringDecryptor.decryptSimple("", (short) (PseudoRandom.getSeedInt() ^ 0xffffedf4));

	/** RPC Unique ID for registering a callback */
	public static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 0;

	/** RPC Unique ID for unregistering a callback */
	public static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

	/** RPC Unique ID for requesting a token */
	public static final int TRANSACTION_requestToken = IBinder.FIRST_CALL_TRANSACTION + 2;

	/** RPC Unique ID for notifying logout */
	public static final int TRANSACTION_notiLogout = IBinder.FIRST_CALL_TRANSACTION + 3;

	/** RPC Unique ID for requesting lock password */
	public static final int TRANSACTION_requestLockPassword = IBinder.FIRST_CALL_TRANSACTION + 4;

	/** RPC Unique ID for requesting log file */
	public static final int TRANSACTION_requestLogFile = IBinder.FIRST_CALL_TRANSACTION + 5;

	/** RPC Unique ID for verifying lock password */
	public static final int TRANSACTION_checkMatchLockPassword = IBinder.FIRST_CALL_TRANSACTION + 6;

	/** RPC Unique ID for requesting user ID */
	public static final int TRANSACTION_requestUserID = IBinder.FIRST_CALL_TRANSACTION + 7;

	/** RPC Unique ID for requesting current server */
	public static final int TRANSACTION_requestCurrentServer = IBinder.FIRST_CALL_TRANSACTION + 8;

	/** RPC Unique ID for requesting serial ID */
	public static final int TRANSACTION_requestSerialID = IBinder.FIRST_CALL_TRANSACTION + 9;

	/** RPC Unique ID for requesting lock screen setting */
	public static final int TRANSACTION_requestSettingLockScreen = IBinder.FIRST_CALL_TRANSACTION + 10;

	/** RPC Unique ID for requesting lock screen change */
	public static final int TRANSACTION_requestChangeLockScreen = IBinder.FIRST_CALL_TRANSACTION + 11;

	/** RPC Unique ID for requesting lock screen check */
	public static final int TRANSACTION_requestCheckLockScreen = IBinder.FIRST_CALL_TRANSACTION + 12;

	/** RPC Unique ID for handling lost lock password */
	public static final int TRANSACTION_lostLockPassword = IBinder.FIRST_CALL_TRANSACTION + 13;

	/** RPC Unique ID for requesting logout of all */
	public static final int TRANSACTION_requestLogoutAll = IBinder.FIRST_CALL_TRANSACTION + 14;

	/** RPC Unique ID for setting last used time of an app */
	public static final int TRANSACTION_setLastUsedTime = IBinder.FIRST_CALL_TRANSACTION + 15;

	/** RPC Unique ID for getting last used time of an app */
	public static final int TRANSACTION_getLastUsedTime = IBinder.FIRST_CALL_TRANSACTION + 16;

	/** RPC Unique ID for requesting use AD */
	public static final int TRANSACTION_requestUseAD = IBinder.FIRST_CALL_TRANSACTION + 17;

	/** RPC Unique ID for requesting mail address */
	public static final int TRANSACTION_requestMailAddress = IBinder.FIRST_CALL_TRANSACTION + 18;

	/** RPC Unique ID for requesting session key */
	public static final int TRANSACTION_getSessionKey = IBinder.FIRST_CALL_TRANSACTION + 19;

	/** Default constructor */
	public AuthServiceStub() {
		short key = (short) (SeedSource.nextSeedInt() ^ 0xffffde09);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int position = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
			chars[position] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key + key + key + position));
			position++;
		}
		this.attachInterface(this, new String(chars, 0, position));
	}

	/** Cast an android.os.IBinder object into an SsoRemoteService interface. */
	public static SsoRemoteService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		short key = (short) (SeedGenerator.getValue() ^ 0x21cf);
		short offset = (short) (SeedGenerator.getValue() ^ 0x3d7b);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int position = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
			chars[position] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key + position) - offset);
			position++;
		}
		IInterface iface = obj.queryLocalInterface(new String(chars, 0, position));
		if (iface != null && iface instanceof SsoRemoteService) {
			return ((SsoRemoteService)iface);
		}
		return new AuthServiceProxy(obj);
	}

	/** Retrieve the singleton instance of this service's proxy. */
	public static SsoRemoteService getDefaultImpl() {
		return (AuthServiceProxy.instance);
	}

	/** Set the global instance of this service's proxy. */
	public static boolean setDefaultImpl(SsoRemoteService impl) {
		if (AuthServiceProxy.instance != null) {
			throw (new IllegalStateException(StringCipher.decodeAddMask("",
					(short) (PseudoRandom.getSeedInt() ^ 0xffffbf1c), (short) (PseudoRandom.getSeedInt() ^ 0xffffff1e))));
		} else if (impl != null) {
			AuthServiceProxy.instance = impl;
			return true;
		}
		return false;
	}

	/** Return the underlying IBinder for this binder stub. */
	@Override
	public IBinder asBinder() {
		return (this);
	}

	/** Called when this service receives an RPC request from a client. */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		String descriptor = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffbc14));
		switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(descriptor);
				return true;
			}
			case TRANSACTION_requestToken: {
				data.enforceInterface(descriptor);
				String _arg0 = data.readString();
				String _arg1 = data.readString();
				String _arg2 = data.readString();
				this.requestToken(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_registerCallback: {
				data.enforceInterface(descriptor);
				ISsoCallback _arg0 = (ISsoCallback) SsoCallbackStub.dispatchStatic(43183, data.readStrongBinder());
				String _arg1 = data.readString();
				boolean _result = this.registerCallback(_arg0, _arg1);
				reply.writeNoException();
				reply.writeInt(_result ?1:0);
				return true;
			}
			case TRANSACTION_unregisterCallback: {
				data.enforceInterface(descriptor);
				ISsoCallback _arg0 = (ISsoCallback) SsoCallbackStub.dispatchStatic(43183, data.readStrongBinder());
				boolean _result = this.unregisterCallback(_arg0);
				reply.writeNoException();
				reply.writeInt(_result ?1:0);
				return true;
			}
			case TRANSACTION_notiLogout: {
				data.enforceInterface(descriptor);
				String _arg0 = data.readString();
				this.notiLogout(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getSessionKey: {
				data.enforceInterface(descriptor);
				String _arg0 = data.readString();
				String _result = this.getSessionKey(_arg0);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_requestLockPassword: {
				data.enforceInterface(descriptor);
				String _result = this.requestLockPassword();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_requestLogFile: {
				data.enforceInterface(descriptor);
				String _result = this.requestLogFile();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_checkMatchLockPassword: {
				data.enforceInterface(descriptor);
				String _arg0 = data.readString();
				boolean _result = this.checkMatchLockPassword(_arg0);
				reply.writeNoException();
				reply.writeInt(_result ?1:0);
				return true;
			}
			case TRANSACTION_requestUserID: {
				data.enforceInterface(descriptor);
				String _result = this.requestUserID();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_requestCurrentServer: {
				data.enforceInterface(descriptor);
				String _result = this.requestCurrentServer();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_requestSerialID: {
				data.enforceInterface(descriptor);
				String _result = this.requestSerialID();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_requestSettingLockScreen: {
				data.enforceInterface(descriptor);
				this.requestSettingLockScreen();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_requestChangeLockScreen: {
				data.enforceInterface(descriptor);
				this.requestChangeLockScreen();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_requestCheckLockScreen: {
				data.enforceInterface(descriptor);
				this.requestCheckLockScreen();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_lostLockPassword: {
				data.enforceInterface(descriptor);
				String _arg0 = data.readString();
				this.lostLockPassword(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_requestLogoutAll: {
				data.enforceInterface(descriptor);
				this.requestLogoutAll();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setLastUsedTime: {
				data.enforceInterface(descriptor);
				int _arg0 = data.readInt();
				long _arg1 = data.readLong();
				this.setLastUsedTime(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getLastUsedTime: {
				data.enforceInterface(descriptor);
				int _arg0 = data.readInt();
				long _result = this.getLastUsedTime(_arg0);
				reply.writeNoException();
				reply.writeLong(_result);
				return true;
			}
			case TRANSACTION_requestMailAddress: {
				data.enforceInterface(descriptor);
				String _arg0 = data.readString();
				String _result = this.requestMailAddress(_arg0);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_requestUseAD: {
				data.enforceInterface(descriptor);
				String _result = this.requestUseAD();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}

}
