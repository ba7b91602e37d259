/*
 * Handles the response to a mail address request for a client package: a successful reply's Base64
 * body is decoded, saved in the preference store and sent to the AIDL service for that package,
 * while one other case reports an empty address. The four ResultCallback methods feed fixed codes
 * into the same seed-dependent dispatch.
 */
package app.ui;

import app.PreferenceStore;

import android.util.Base64;

import com.lansabex.sso.agent.service.AIDLService;

import java.net.HttpURLConnection;

public class MailAddressCallback implements ResultCallback {
    public final AgentBinder host;
    public final String packageName;

    public MailAddressCallback(AgentBinder agentBinder, String packageName) {
        this.host = agentBinder;
        this.packageName = packageName;
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 199:
                ResponseData responseData = (ResponseData) objArr[0];
                // Both an HTTP 200 status and a non-null byte array are needed; any other response
                // leaves this case without storing or sending anything.
                if (((Integer) responseData.dispatch(166252)).intValue() == HttpURLConnection.HTTP_OK && ((byte[]) responseData.dispatch(138181)) != null) {
                    // The decoded bytes become a String in the platform default charset.
                    String mailAddress = new String(Base64.decode((byte[]) responseData.dispatch(129545), Base64.DEFAULT));
                    ((PreferenceStore) PreferenceStore.getInstance(179234)).run(92868, mailAddress);
                    AIDLService.invokeStatic(12960, this.host.service, this.packageName, mailAddress);
                    return null;
                }
                return null;
            case 203:
                return null;
            case 1579:
                return null;
            case 2158:
                // Reports an empty address to the service for the same package.
                AIDLService.invokeStatic(12960, this.host.service, this.packageName, "");
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onComplete(ResponseData responseData) {
        dispatch(155647, responseData);
    }

    @Override
    public void onError(Exception exception) {
        dispatch(69087, exception);
    }

    @Override
    public void onFinish() {
        dispatch(177241, new Object[0]);
    }

    @Override
    public void onProgress(Integer... numArr) {
        dispatch(169981, new Object[]{numArr});
    }
}
