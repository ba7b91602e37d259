/*
 * Keeps the login form in step with typing: both text callbacks feed fixed codes into a
 * seed-dependent dispatcher that either enables the submit control once the required fields are
 * filled and clears the input error, or shows the caps lock warning once the field has text.
 * Remainders no case matches go to the parent watcher.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class LoginPasswordWatcher extends SimpleTextWatcher {
   public final LoginActivity activity;

   public LoginPasswordWatcher(LoginActivity activity) {
      this.activity = activity;
   }

   // Routes an operation code to its handler; unknown codes go to the parent watcher.
   private Object handleInputEvent(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 254:
         // Only the first field must be filled when the activity flag is true; otherwise both must
         // be non-empty, so one empty field leaves the control disabled.
         boolean enabled = ((InputBoxView)LoginActivity.invokeStatic(142527, this.activity)).getText().length() > 0;
         if (!((Boolean)LoginActivity.invokeStatic(92902, this.activity)).booleanValue()) {
            enabled = ((InputBoxView)LoginActivity.invokeStatic(183549, this.activity)).getText().length() > 0 && ((InputBoxView)LoginActivity.invokeStatic(142527, this.activity)).getText().length() > 0;
         }

         ((InputBoxView)LoginActivity.invokeStatic(142527, this.activity)).setError(false);
         ((View)LoginActivity.invokeStatic(131759, this.activity)).setEnabled(enabled);
         return null;
      case 1463:
         // The caps lock warning is shown only here, and only while this field has text.
         if (((InputBoxView)LoginActivity.invokeStatic(142527, this.activity)).getText().length() > 0) {
            LoginActivity.invokeStatic(153350, this.activity);
            if ((Boolean)LoginActivity.invokeStatic(131761, this.activity)) {
               ((TextView)LoginActivity.invokeStatic(149035, this.activity)).setVisibility(View.VISIBLE);
            }
         }

         return null;
      default:
         // The reduced key, not the original code, is what the parent receives.
         return super.dispatch(key, args);
      }
   }

   @Override
   public Object dispatch(int code, Object... args) {
      return this.handleInputEvent(code, args);
   }

   @Override
   public void afterTextChanged(Editable editable) {
      this.handleInputEvent(84455, editable);
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      this.handleInputEvent(206568, sequence, start, before, count);
   }
}
