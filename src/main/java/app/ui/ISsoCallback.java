/*
 * Declares the binder callback an SSO client implements to receive logout-all notices, extra info,
 * login info, tokens and the result of a lost lock password request.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISsoCallback extends IInterface {

    Object dispatch(int featureCode, Object... args);

    void notiLogoutAll() throws RemoteException;

    void sendAdditionalInfo(String info) throws RemoteException;

    void sendLoginInfo(String sessionId, String loginInfo, String extraInfo) throws RemoteException;

    void sendResultLostLockPassword(String sessionId, boolean lockResult) throws RemoteException;

    void sendToken(String sessionId, String token) throws RemoteException;
}
