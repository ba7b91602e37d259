/*
 * Server side of the same Binder interface: a subclass implements the ISsoCallback methods.
 * onTransact unpacks each incoming Parcel, checks its interface token, calls the matching method
 * and writes a no-exception reply. dispatchStatic holds static helpers that turn an IBinder into
 * an ISsoCallback, read the shared default implementation, and set it once. onTransact and
 * asBinder go through dispatchImpl, which picks a branch from the code's remainder modulo a
 * SeedSource-derived value.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 로그인 서비스
 */
public abstract class SsoCallbackStub extends Binder implements ISsoCallback {

   // transaction code
   public static final int CODE_SEND_TOKEN = IBinder.FIRST_CALL_TRANSACTION;
   /**
    * The codes run consecutively from FIRST_CALL_TRANSACTION, and SsoCallbackProxy sends these
    * same constants, so renumbering here changes both sides together.
    */
   public static final int CODE_LOGIN_INFO = IBinder.FIRST_CALL_TRANSACTION + 1;
   public static final int CODE_LOST_PASSWORD = IBinder.FIRST_CALL_TRANSACTION + 2;
   public static final int CODE_NOTIFY_LOGOUT = IBinder.FIRST_CALL_TRANSACTION + 3;
   public static final int CODE_ADDITIONAL_INFO = IBinder.FIRST_CALL_TRANSACTION + 4;

   // transaction descriptor
   public static final String DESCRIPTOR;

   static {
      // Computed once at class load; the key mixes RandomGenerator's seed with fixed masks through
      // OR and AND.
      int seed = RandomGenerator.getSeed();
      DESCRIPTOR = StringDecryptor.decryptSimple("",
            (short) ((seed | 0xffffce33) & (~seed | ~-12749)));
   }

   /**
    * Construct the stub and attach it to the interface.
    */
   public SsoCallbackStub() {
      // attachInterface registers this object under the given descriptor for queryLocalInterface,
      // so a caller in the same process gets this stub back instead of a proxy.
      this.attachInterface(this, StringCipher.decodeSubtract("",
            (short) (RandomGenerator.getSeed() ^ 0xffffb899)));
   }

   public static Object dispatchStatic(final int operationCode, final Object... parameters) {
      Object returnValue;
      switch (operationCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
         case 3: {
            // Cast an IBinder object into the service interface, generating a proxy if needed
            IBinder obj = (IBinder) parameters[0];
            // A null binder yields null rather than a proxy.
            if (obj == null) {
               returnValue = null;
               break;
            }
            // queryLocalInterface returns an object only when the binder lives in this process;
            // otherwise an SsoCallbackProxy wraps it and calls go through transact.
            IInterface foundInterface = obj.queryLocalInterface(StringDecryptor.decryptSimple("",
                  (short) (SeedGenerator.getValue() ^ 0xffff95fb)));
            returnValue = foundInterface != null && foundInterface instanceof ISsoCallback
                  ? (ISsoCallback) foundInterface
                  : new SsoCallbackProxy(obj);
            break;
         }
         case 4:
            // Returns the shared default, which may be null.
            returnValue = SsoCallbackProxy.defaultImpl;
            break;
         case 5: {
            // the default implementation may only be set once
            ISsoCallback impl = (ISsoCallback) parameters[0];
            // Only while no default is set: a non-null impl is stored and true is returned, while
            // null returns false and leaves the default unset.
            if (SsoCallbackProxy.defaultImpl == null) {
               boolean installed;
               if (impl != null) {
                  SsoCallbackProxy.defaultImpl = impl;
                  installed = true;
               } else {
                  installed = false;
               }
               returnValue = installed;
               break;
            }
            // A second set reaches this point: the message is built from KeyTable.codeTable, keyA
            // and keyB, and IllegalStateException is thrown instead of replacing the default.
            short keyA = (short) (RandomSource.nextKey() ^ 0x6d29);
            short keyB = (short) (RandomSource.nextKey() ^ 0x724f);
            int[] plainChars = new int["".length()];
            CharCursor cpis = new CharCursor("");
            int plainIndx = 0;
            while (cpis.hasNext()) {
               int c = cpis.nextCodePoint();
               CharStrategy codec = CharStrategy.forCodePoint(c);
               plainChars[plainIndx] = codec.decodeChar(codec.shiftCode(c)
                     - (KeyTable.codeTable[plainIndx % KeyTable.codeTable.length]
                           ^ (plainIndx * keyB + keyA)));
               plainIndx++;
            }
            String errMessage = new String(plainChars, 0, plainIndx);
            throw new IllegalStateException(errMessage);
         }
         default:
            return null;
      }
      return returnValue;
   }

   private Object dispatchImpl(final int operationCode, final Object... parameters) {
      try {
         Object returnValue;
         switch (operationCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 6: {
               int code = (Integer) parameters[0];
               Parcel data = (Parcel) parameters[1];
               Parcel outData = (Parcel) parameters[2];
               int flags = (Integer) parameters[3];
               boolean handled = true;

               // The descriptor is built on each call, with each character adding value1 twice
               // plus its position to the shifted code.
               short value1 = (short) (MathSeedSource.nextSeedInt() ^ 0x7dad);

               int[] plainChars = new int["".length()];

               int plainIndx = 0;
               CharCursor cpis = new CharCursor("");
               while (cpis.hasNext()) {
                  int c = cpis.nextCodePoint();

                  CharStrategy codec = CharStrategy.forCodePoint(c);

                  plainChars[plainIndx] = codec.decodeChar(
                        value1 + value1 + plainIndx + codec.shiftCode(c));

                  plainIndx++;
               }
               String descriptor = new String(plainChars, 0, plainIndx);

               // INTERFACE_TRANSACTION only reports the descriptor; every other known code first
               // runs enforceInterface, which rejects a Parcel whose token differs.
               switch (code) {
                  case INTERFACE_TRANSACTION:
                     outData.writeString(descriptor);
                     break;

                  case CODE_ADDITIONAL_INFO:
                     data.enforceInterface(descriptor);
                     sendAdditionalInfo(data.readString());
                     outData.writeNoException();
                     break;

                  case CODE_NOTIFY_LOGOUT:
                     data.enforceInterface(descriptor);
                     notiLogoutAll();
                     outData.writeNoException();
                     break;

                  case CODE_LOST_PASSWORD:
                     data.enforceInterface(descriptor);
                     // Reads must follow the proxy's write order, and the int sent as 1 or 0
                     // becomes true for any nonzero value.
                     sendResultLostLockPassword(
                           data.readString(),
                           data.readInt() != 0);
                     outData.writeNoException();
                     break;

                  case CODE_LOGIN_INFO:
                     data.enforceInterface(descriptor);
                     // Three strings, read in the order the proxy wrote them.
                     sendLoginInfo(
                           data.readString(),
                           data.readString(),
                           data.readString());
                     outData.writeNoException();
                     break;

                  case CODE_SEND_TOKEN:
                     data.enforceInterface(descriptor);
                     sendToken(
                           data.readString(),
                           data.readString());
                     outData.writeNoException();
                     break;

                  default:
                     // Unknown codes go to Binder's default handling, whose result tells the
                     // caller whether the code was understood.
                     handled = super.onTransact(code, data, outData, flags);
                     break;
               }
               // handled stays true for every recognised code, which makes the proxy skip its
               // default-implementation fallback.
               returnValue = handled;
               break;
            }
            case 278:
               // The stub is itself the Binder, so this branch returns this.
               returnValue = this;
               break;
            default:
               return null;
         }
         return returnValue;
      } catch (Throwable thrown) {
         // Lets checked exceptions such as RemoteException from the implementation reach
         // onTransact's caller unchanged.
         throw rethrow(thrown);
      }
   }

   @Override
   public Object dispatch(final int operationCode, final Object... parameters) {
      return dispatchImpl(operationCode, parameters);
   }

   /**
    * Return the interface implemented by this stub object.
    */
   @Override
   public IBinder asBinder() {
      return (IBinder) dispatchImpl(149249);
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel outData, int flags) throws RemoteException {
      // Arguments are boxed in the order dispatchImpl reads them: code, data, reply and flags.
      return (Boolean) dispatchImpl(88525, code, data, outData, flags);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
