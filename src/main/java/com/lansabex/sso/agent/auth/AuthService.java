package com.lansabex.sso.agent.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ui.AccountAuthenticator;
import app.ui.AppLog;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.PseudoRandom;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.StringCipher;

/**
 * 계정 인증 서비스
 * onBind 시 AccountAuthenticator의 IBinder를 반환
 */
public class AuthService extends Service {
    public AccountAuthenticator bridge;

    private Object dispatchService(int action, Object... params) {
        IBinder returnVal = null;
        // 선택값을 런타임 키로 나눈 나머지로 분기
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                short key = (short) (SeedGenerator.getValue() ^ 0xffff9c47);
                // 인코딩된 문자열 디코딩
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key ^ index));
                    index++;
                }
                String data = new String(codes, 0, index);
                AppLog.dispatch(207270, AppLog.LEVEL_WARN, data);
                returnVal = bridge.getIBinder();
                break;
            }
            case 3: {
                String content = StringCipher.decodeSubtract("", (short) (PseudoRandom.getSeedInt() ^ 0xffffd652));
                AppLog.dispatch(207270, AppLog.LEVEL_WARN, content);
                bridge = new AccountAuthenticator(this);
                break;
            }
            default:
                return null;
        }
        return returnVal;
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchService(i, objects);
    }

    @Override

    public IBinder onBind(Intent intent) {
        return (IBinder) dispatchService(181358, intent);
    }

    @Override

    public void onCreate() {
        dispatchService(58296);
    }

}
