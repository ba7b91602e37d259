package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISsoCallback extends IInterface {

    Object dispatch(int featureCode, Object... args2);

    void notiLogoutAll() throws RemoteException;

    void sendAdditionalInfo(String str) throws RemoteException;

    void sendLoginInfo(String str, String str2, String str3) throws RemoteException;

    void sendResultLostLockPassword(String str, boolean z) throws RemoteException;

    void sendToken(String str, String str2) throws RemoteException;
}
