package com.lansabex.sso.agent.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.sso.agent.R;

import app.ui.AppLog;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.DeviceHelper;
import app.ui.MathSeedSource;
import app.ui.OtpCheckFragment;
import app.ui.PseudoRandom;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.StringCipher;
import app.ui.TypeSelectFragment;

public class OTPActivity extends FragmentActivity {
    public static final int NO_STATE = -1;
    public static final int STATE_PENDING = 2;
    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSED = 9;
    public static final int MAX_CODE = 0x63;

    public static final int STATE_TYPE_SELECT = 0;
    public static final int STATE_OTP_CHECK = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_RETRY = 3;
    public static final int STATE_LOCKED = 4;
    public static final int STATE_VERIFIED = 5;
    public static final int STATE_SUCCESS = 6;
    public static final int STATE_TIMEOUT = 7;
    public static final int STATE_CANCELLED = 8;

    public static long timestamp;

    public int state = NO_STATE;
    public FragmentManager fragmentManager;
    public String userId = null;

    private Object dispatchStep(int action, Object... params) {
        // 선택값을 런타임 키로 나눈 나머지로 분기
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1219: {
                Configuration configuration = (Configuration) params[0];
                AppLog.dispatch(95006, StringCipher.decodeAddMask("", (short) (MathSeedSource.nextSeedInt() ^ 0x2fb3), (short) (MathSeedSource.nextSeedInt() ^ 0x11fb)));
                super.onConfigurationChanged(configuration);
                break;
            }
            case 1: {
                String[] authInfo = (String[]) params[0];
                switch (state) {
                    case NO_STATE:
                        fragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, (TypeSelectFragment) TypeSelectFragment.dispatchStatic(19440, userId))
                                .commit();
                        state = STATE_TYPE_SELECT;
                        break;
                    case STATE_TYPE_SELECT:
                        String authHandle = null, authToken = null;

                        if (authInfo != null && authInfo.length >= 2) {
                            authHandle = authInfo[0];
                            authToken = authInfo[1];
                        }
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Intent intent = getIntent();
                        short key = (short) (SeedGenerator.getValue() ^ 0xfffffae4);
                        short mask = (short) (SeedGenerator.getValue() ^ 0xffffc17f);
                        // 인코딩된 문자열 디코딩
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(ch);
                            codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + index) - mask);
                            index++;
                        }
                        transaction
                                .replace(R.id.fragment_container, (OtpCheckFragment) OtpCheckFragment.dispatchStatic(200972, userId, authHandle, authToken, intent.getBundleExtra(new String(codes, 0, index))))
                                .commit();
                        state = STATE_OTP_CHECK;
                        break;
                    case STATE_OTP_CHECK:
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                }
                break;
            }

            case 28: {
                super.onCreate((Bundle) params[0]);
                DeviceHelper.dispatch(51836, this);
                setContentView(R.layout.activity_fragment_layout);
                fragmentManager = getSupportFragmentManager();
                Intent intent = getIntent();
                short key = (short) (PseudoRandom.getSeedInt() ^ 0xffffc5ef);
                // 인코딩된 문자열 디코딩
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[index] = strategy.decodeChar(key + key + key + index + strategy.shiftCode(ch));
                    index++;
                }
                userId = intent.getStringExtra(new String(codes, 0, index));
                showFragment();
                break;
            }
            case 27: {
                switch (state) {
                    case STATE_OTP_CHECK:
                        fragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, (TypeSelectFragment) TypeSelectFragment.dispatchStatic(19440, userId))
                                .commit();
                        state = STATE_TYPE_SELECT;
                        break;
                    case STATE_TYPE_SELECT:
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                        break;
                }
                break;
            }
            default:
                return null;
        }
        return null;
    }

    public static Object dispatchTimestamp(int action, Object... params) {
        Long returnVal = null;
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 25:
                returnVal = timestamp;
                break;
            case 26: {
                long value = (Long) params[0];
                StringBuilder builder = new StringBuilder();
                short key = (short) (MathSeedSource.nextSeedInt() ^ 0x203b);
                // 인코딩된 문자열 디코딩
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + key + key + index));
                    index++;
                }
                AppLog.dispatch(95006, builder.append(new String(codes, 0, index)).append(value).toString());
                timestamp = value;
                break;
            }
            default:
                return null;
        }
        return returnVal;
    }


    public Object dispatch(int i, Object... objects) {
        return dispatchStep(i, objects);
    }

    @Override
    public void onBackPressed() {
        dispatchStep(168429);
    }

    @Override

    public void onConfigurationChanged(Configuration newConfig) {
        dispatchStep(124282, newConfig);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        dispatchStep(187861, savedInstanceState);
    }

    public void showFragment(String... authInfo) {
        dispatchStep(207265, new Object[]{authInfo});
    }

}
