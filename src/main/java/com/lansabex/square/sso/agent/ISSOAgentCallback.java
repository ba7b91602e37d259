package com.lansabex.square.sso.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 에이전트 응답에 대한 콜백처리
 * 콜백 ISSOAgentCallback 이용 (Binder) : Agent → 클라이언트
 */

public interface ISSOAgentCallback extends IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements ISSOAgentCallback
    {
        public static final String DESCRIPTOR = "com.lansabex.square.sso.agent.ISSOAgentCallback";
        public static final int TRANSACTION_notiLogoutAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_sendAdditionalInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_sendLoginInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_sendResultLostLockPassword = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_sendToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.lansabex.square.sso.agent.ISSOAgentCallback interface,
         * generating a proxy if needed.
         */
        public static com.lansabex.square.sso.agent.ISSOAgentCallback asInterface(android.os.IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.lansabex.square.sso.agent.ISSOAgentCallback)))
            {
                return ((com.lansabex.square.sso.agent.ISSOAgentCallback) iin);
            }
            return new com.lansabex.square.sso.agent.ISSOAgentCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendToken:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.sendToken(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendLoginInfo:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.sendLoginInfo(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendResultLostLockPassword:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.sendResultLostLockPassword(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notiLogoutAll:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.notiLogoutAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendAdditionalInfo:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.sendAdditionalInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements com.lansabex.square.sso.agent.ISSOAgentCallback
        {
            public static com.lansabex.square.sso.agent.ISSOAgentCallback sDefaultImpl;

            public android.os.IBinder mRemote;


            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * Response Callback - sendToken()
             *
             * @throws android.os.RemoteException
             */
            @Override
            public void sendToken(java.lang.String token, java.lang.String tokenUrl) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(tokenUrl);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendToken, _data, _reply, 0);
                    if (!_status && (getDefaultImpl() != null))
                    {
                        getDefaultImpl().sendToken(token, tokenUrl);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Response Callback - sendLoginInfo()
             *
             * @throws android.os.RemoteException
             */
            @Override
            public void sendLoginInfo(java.lang.String loginId, java.lang.String loginType, java.lang.String regDt) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(loginId);
                    _data.writeString(loginType);
                    _data.writeString(regDt);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendLoginInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().sendLoginInfo(loginId, loginType, regDt);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Response Callback - sendResultLostLockPassword()
             *
             * @throws android.os.RemoteException
             */
            @Override
            public void sendResultLostLockPassword(java.lang.String loginId, boolean isUse) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(loginId);
                    _data.writeInt(((isUse) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendResultLostLockPassword, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().sendResultLostLockPassword(loginId, isUse);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Response Callback - notiLogoutAll()
             *
             * @throws android.os.RemoteException
             */
            @Override
            public void notiLogoutAll() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_notiLogoutAll, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().notiLogoutAll();
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Response Callback - sendAdditionalInfo()
             *
             * @throws android.os.RemoteException
             */
            @Override
            public void sendAdditionalInfo(java.lang.String additionalInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(additionalInfo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendAdditionalInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().sendAdditionalInfo(additionalInfo);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(com.lansabex.square.sso.agent.ISSOAgentCallback impl)
        {
            if (Proxy.sDefaultImpl != null)
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.lansabex.square.sso.agent.ISSOAgentCallback getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Response Callback - sendToken()
     *
     * @throws android.os.RemoteException
     */
    public void sendToken(java.lang.String token, java.lang.String tokenUrl) throws android.os.RemoteException;

    /**
     * Response Callback - sendLoginInfo()
     *
     * @throws android.os.RemoteException
     */
    public void sendLoginInfo(java.lang.String loginId, java.lang.String loginType, java.lang.String regDt) throws android.os.RemoteException;

    /**
     * Response Callback - sendResultLostLockPassword()
     *
     * @throws android.os.RemoteException
     */
    public void sendResultLostLockPassword(java.lang.String loginId, boolean isUse) throws android.os.RemoteException;

    /**
     * Response Callback - notiLogoutAll()
     *
     * @throws android.os.RemoteException
     */
    public void notiLogoutAll() throws android.os.RemoteException;


    /**
     * Response Callback - sendAdditionalInfo()
     *
     * @throws android.os.RemoteException
     */
    public void sendAdditionalInfo(java.lang.String additionalInfo) throws android.os.RemoteException;

    /**
     * 아무 동작도 하지 않는 기본 구현
     */
    public static class Default implements com.lansabex.square.sso.agent.ISSOAgentCallback
    {
        @Override
        public android.os.IBinder asBinder()
        {
            return null;
        }

        @Override
        public void notiLogoutAll() throws android.os.RemoteException
        {
        }

        @Override
        public void sendAdditionalInfo(java.lang.String additionalInfo) throws android.os.RemoteException
        {
        }

        @Override
        public void sendLoginInfo(java.lang.String loginId, java.lang.String loginType, java.lang.String regDt) throws android.os.RemoteException
        {
        }

        @Override
        public void sendResultLostLockPassword(java.lang.String loginId, boolean isUse) throws android.os.RemoteException
        {
        }

        @Override
        public void sendToken(java.lang.String token, java.lang.String tokenUrl) throws android.os.RemoteException
        {
        }
    }

}
