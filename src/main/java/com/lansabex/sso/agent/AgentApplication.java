package com.lansabex.sso.agent;

import android.app.Application;
import android.content.Context;

import app.ui.CrashHandler;
import app.ui.SeedSource;

public class AgentApplication extends Application
{
    public static Application instance;
    public static String loginId;
    public static String deviceId;

    public AgentApplication()
    {
        instance = this;
    }

    private Object dispatchCreate(int action, Object... params)
    {
        // 선택값을 런타임 키로 나눈 나머지로 분기
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt()))
        {
            case 8:
            {
                super.onCreate();
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
                return null;
            }
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int action, Object... params)
    {
        Object returnVal = null;
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt()))
        {
            case 2:
            {
                returnVal = ((Application) dispatchStatic(118748)).getApplicationContext();
                break;
            }
            case 3:
            {
                returnVal = instance;
                break;
            }
            case 4:
            {
                returnVal = deviceId;
                break;
            }
            case 5:
            {
                returnVal = loginId;
                break;
            }
            case 6:
            {
                deviceId = (String) params[0];
                break;
            }
            case 7:
            {
                loginId = (String) params[0];
                break;
            }
            default:
                return null;
        }
        return returnVal;
    }


    public static Context getAppContext()
    {
        return (Context) dispatchStatic(58295);
    }

    public static String getLoginId()
    {
        return (String) dispatchStatic(69093);
    }

    public static void setLoginId(String loginId)
    {
        dispatchStatic(140342, loginId);
    }

    public static void setDeviceId(String deviceId)
    {
        dispatchStatic(209429, deviceId);
    }

    public Object dispatch(int i, Object... objects)
    {
        return dispatchCreate(i, objects);
    }

    @Override
    public void onCreate()
    {
        dispatchCreate(112276);
    }
}
