package com.lansabex.sso.agent.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.SeedSource;

public class ExitActivity extends FragmentActivity {
    private Object dispatchCreate(int action, Object... params) {
        // 선택값을 런타임 키로 나눈 나머지로 분기
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 24:
                super.onCreate((Bundle) params[0]);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask(); //앱 종료 후 최근 앱 목록에서 사라짐 (Task 제거)
                } else {
                    finish();
                }
                break;
        }
        return null;
    }

    public static Object dispatchLaunch(int action, Object... params) {
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 5:
                Context context = (Context) params[0];
                Intent intent = new Intent(context, ExitActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent); // ExitActivity 실행
                break;
            default:
                break;
        }
        return null;
    }

    public static void startExit(Context context) {
        dispatchLaunch(21595, context);
    }


    public Object dispatch(int i, Object... objects) {
        return dispatchCreate(i, objects);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        dispatchCreate(164108, savedInstanceState);
    }
}
