package app.ui;

import app.PreferenceStore;

import android.util.Base64;

import com.lansabex.sso.agent.service.AIDLService;

import java.net.HttpURLConnection;

public class ReportCallback implements ResultCallback {
    public final AgentBinder host;
    public final String companyCode;

    public ReportCallback(AgentBinder agentBinder, String str) {
        this.host = agentBinder;
        this.companyCode = str;
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 199:
                ResponseData responseData = (ResponseData) objArr[0];
                if (((Integer) responseData.dispatch(166252)).intValue() == HttpURLConnection.HTTP_OK && ((byte[]) responseData.dispatch(138181)) != null) {
                    String str = new String(Base64.decode((byte[]) responseData.dispatch(129545), Base64.DEFAULT));
                    ((PreferenceStore) PreferenceStore.getInstance(179234)).run(92868, str);
                    AIDLService.dispatchStatic(12960, this.host.service, this.companyCode, str);
                    return null;
                }
                return null;
            case 203:
                return null;
            case 1579:
                Integer[] numArr = (Integer[]) objArr[0];
                return null;
            case 2158:
                Exception exception = (Exception) objArr[0];
                AIDLService.dispatchStatic(12960, this.host.service, this.companyCode, "");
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
