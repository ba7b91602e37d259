/*
 * Starts a log send from the service desk screen when a DeviceHelper check passes, and otherwise
 * shows a network-disconnected toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.setting.ServiceDeskActivity;

public class SendLogClickListener implements View.OnClickListener {
   public final ServiceDeskActivity activity;

   public SendLogClickListener(ServiceDeskActivity activity) {
      this.activity = activity;
   }

   // Routes an operation code to its handler.
   private Object handleClick(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1213:
         if ((Boolean)DeviceHelper.dispatch(200803)) {
            String title = this.activity.getString(R.string.setting_send_log_title);
            String message = this.activity.getString(R.string.service_desk_send_log_now);
            // Shows an indeterminate, non-cancelable progress dialog with the send-log title and
            // message.
            ProgressDialog shown = ProgressDialog.show(this.activity, title, message, true, false);
            // Hands the dialog to the activity's static dispatcher before the upload task starts.
            ServiceDeskActivity.dispatchStatic(146817, this.activity, shown);
            // Starts LogUploadTask with no listener; the upload itself runs in the task's
            // doInBackground.
            new LogUploadTask(this.activity, null).execute();
            return null;
         }

         // Reached only when the DeviceHelper check returns false.
         Toast.makeText(this.activity, R.string.error_login_network_disconnected, Toast.LENGTH_LONG).show();
         return null;
      default:
         return null;
      }
   }

   public Object dispatch(int code, Object... args) {
      return this.handleClick(code, args);
   }

   @Override
   public void onClick(View view) {
      this.handleClick(74619, view);
   }
}
