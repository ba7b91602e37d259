/*
 * Runs the package's launch intent under Robolectric and prints the visible view tree to standard
 * output; it asserts nothing, so a failed setup is printed instead of failing the test. start
 * resolves the launcher, builds the activity with that intent, tries setup, then hands the
 * window's decor view to print, which walks the tree depth first.
 */
package com.lansabex.sso.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The program's start under Robolectric, its host here: starts the application and the launcher activity that the
// manifest names, then prints what the screen shows. Run it with `mvn -B test -Dtest=Start`.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no launcher activity the method returns after one line of output.
        if (launch == null) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        // The component's class is loaded by name and narrowed to Activity; asSubclass throws
        // ClassCastException if it is not one.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch);
        System.out.println("activity: " + type.getName());
        try {
            // setup runs the whole start of the lifecycle; if it throws, the controller still
            // holds the partly built activity printed below.
            controller.setup();
        } catch (RuntimeException e) {
            // a screen whose start stops (e.g. at a hidden string) still shows how far it came
            System.out.println("the start stops: " + e);
            // The innermost cause names where the start actually failed.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            // The first frame is printed only when the cause carries a stack trace.
            System.out.println("  caused by: " + cause + (cause.getStackTrace().length > 0 ? " at " + cause.getStackTrace()[0] : ""));
        }
        Activity activity = controller.get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without a positive id prints an empty name; others print their resource entry
        // name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName()).append(' ').append(id);
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Disabled views get a marker; enabled ones print as they are.
        System.out.println(line.append(view.isEnabled() ? "" : " (disabled)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
