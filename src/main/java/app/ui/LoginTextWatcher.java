/*
 * Reacts to text edits in a login form by running two static steps on the owning
 * InputFormFragment, in a fixed order.
 */
package app.ui;

import android.text.Editable;

public class LoginTextWatcher extends SimpleTextWatcher {
   public final InputFormFragment owner;

   public LoginTextWatcher(InputFormFragment owner) {
      this.owner = owner;
   }

   // Routes an operation code to its handler; unknown codes go to the parent watcher.
   private Object handleTextEvent(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 254:
         InputFormFragment.dispatchStatic(205110, this.owner);
         InputFormFragment.dispatchStatic(82048, this.owner);
         return null;
      default:
         // Hands the reduced key, not the original code, to SimpleTextWatcher's dispatcher for
         // codes this class does not handle.
         return super.dispatch(key, args);
      }
   }

   @Override
   public Object dispatch(int code, Object... args) {
      return this.handleTextEvent(code, args);
   }

   @Override
   public void afterTextChanged(Editable editable) {
      this.handleTextEvent(34798, editable);
   }
}
