/*
 * Touch listener for a login screen that returns false for the handled key; the stored
 * LoginActivity is never read.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginTouchListener implements View.OnTouchListener {
   public final LoginActivity activity;

   public LoginTouchListener(LoginActivity activity) {
      this.activity = activity;
   }

   // Routes an operation code to its handler.
   private Object handleTouch(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1465:
         // Returning false leaves the touch event unconsumed, so the view's own handling still
         // runs.
         return false;
      default:
         return null;
      }
   }

   public Object dispatch(int code, Object... args) {
      return this.handleTouch(code, args);
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // Unboxes the result into the boolean that onTouch must return.
      return ((Boolean)this.handleTouch(12260, view, event)).booleanValue();
   }
}
