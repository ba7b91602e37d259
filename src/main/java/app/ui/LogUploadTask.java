/*
 * Runs a log upload off the main thread for the service desk screen. It asks ZipArchiver for a
 * path, turns that path into a File through DeviceHelper, and passes the file with the activity to
 * ReportUploader. doInBackground enters through runTask with the params array wrapped as a single
 * argument.
 */
package app.ui;

import android.os.AsyncTask;

import com.lansabex.sso.agent.setting.ServiceDeskActivity;

import java.io.File;

public class LogUploadTask extends AsyncTask {
   public final ServiceDeskActivity activity;

   public LogUploadTask(ServiceDeskActivity activity) {
      this.activity = activity;
   }

   public LogUploadTask(ServiceDeskActivity activity, ServiceDeskBackListener listener) {
      // Only the activity is kept; the listener argument is dropped.
      this(activity);
   }

   // Routes an operation code to its handler.
   private Object runTask(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      Object result;
      switch(key) {
      case 1:
         File file = (File)DeviceHelper.dispatch(120911, new Object[]{(String)ZipArchiver.dispatchStatic(69091, new Object[0])});
         ReportUploader.upload(164086, new Object[]{this.activity, file});
         result = null;
         break;
      case 4:
         result = (Void)dispatch(32386, new Object[]{(Void[])(Object[])args[0]});
         break;
      default:
         return null;
      }

      return result;
   }

   public Object dispatch(int code, Object... args) {
      return this.runTask(code, args);
   }

   @Override
   public Object doInBackground(Object[] params) {
      return this.runTask(207268, new Object[]{params});
   }
}
