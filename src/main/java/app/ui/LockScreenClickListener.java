/*
 * Forwards clicks on a view to LockScreenSettingActivity.dispatchStatic with the held activity,
 * through a code-switched dispatcher.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

public class LockScreenClickListener implements View.OnClickListener {

   public final LockScreenSettingActivity activity;

   public LockScreenClickListener(LockScreenSettingActivity activity) {
      this.activity = activity;
   }

   private Object dispatchImpl(final int operationCode, final Object... parameters) {
      // The code modulo a seed-derived value selects the branch, and only 1213 acts.
      switch (operationCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
         case 1213: {
            LockScreenSettingActivity.dispatchStatic(58324, activity);
            return null;
         }
         default:
            // Any other reduced code, including the click's own if it does not reduce to 1213,
            // does nothing.
            return null;
      }
   }

   public Object dispatch(final int operationCode, final Object... parameters) {
      return dispatchImpl(operationCode, parameters);
   }

   @Override
   public void onClick(View view) {
      dispatchImpl(9849, view);
   }
}
