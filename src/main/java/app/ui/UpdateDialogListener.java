/*
 * Runs an UpdateInfoActivity action with a fixed string when a dialog button is pressed. It passes
 * the activity and the text held since construction to UpdateInfoActivity.dispatchStatic.
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class UpdateDialogListener implements DialogInterface.OnClickListener {

   public final UpdateInfoActivity activity;
   /**
    * This is handed unchanged to the activity's dispatcher on a matching click.
    */
   public final String text;

   public UpdateDialogListener(UpdateInfoActivity activity, String text) {
      this.activity = activity;
      this.text = text;
   }

   private Object dispatchImpl(final int operationCode, final Object... parameters) {
      // The code modulo a seed-derived value picks the branch, and only 1212 acts.
      switch (operationCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
         case 1212: {
            UpdateInfoActivity.dispatchStatic(82067, activity, text);
            return null;
         }
         default:
            return null;
      }
   }

   public Object dispatch(final int operationCode, final Object... parameters) {
      return dispatchImpl(operationCode, parameters);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The dialog and button index are passed as parameters, but the acting branch ignores them.
      dispatchImpl(113480, dialog, which);
   }

}
