package com.lansabex.sso.agent.setting;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UpdateInfoActivityTest {
    @Test
    public void explore() {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        ActivityController<UpdateInfoActivity> c = Robolectric.buildActivity(UpdateInfoActivity.class);
        try { c.create(); } catch (RuntimeException e) { e.printStackTrace(System.out); }
        System.out.println("QUEUED " + queued.size());
        try { c.start().resume(); System.out.println("RESUMED " + c.get().getLifecycle().getCurrentState()); } catch (RuntimeException e) { e.printStackTrace(System.out); }
    }
}
