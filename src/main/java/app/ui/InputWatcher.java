/*
 * Handles edits in a NewPasswordFragment input by sending afterTextChanged through a code-switched
 * dispatcher. The dispatcher reaches the fragment's input box and state only through
 * NewPasswordFragment.dispatchStatic.
 */
package app.ui;

import android.text.Editable;

import com.lansabex.sso.agent.view.InputBoxView;

public class InputWatcher extends SimpleTextWatcher {
   public final NewPasswordFragment owner;

   public InputWatcher(NewPasswordFragment owner) {
      this.owner = owner;
   }

   private Object dispatchTextChange(final int operationCode, final Object... parameters) {
      // The operation code is taken modulo a value derived from SeedSource, and only a reduced
      // code of 254 is handled here.
      int code = operationCode % (0x15968043 ^ SeedSource.nextSeedInt());
      switch (code) {
         case 254: {

            // A mode change only refocuses the input; otherwise the error flag is cleared when the
            // fragment check returns false.
            if (((InputBoxView) NewPasswordFragment.dispatchStatic(28071, owner)).isModeChanged()) {
               ((InputBoxView) NewPasswordFragment.dispatchStatic(28071, owner)).focusInput();
            } else {
               if (!(Boolean) NewPasswordFragment.dispatchStatic(10798, owner)) {
                  ((InputBoxView) NewPasswordFragment.dispatchStatic(28071, owner)).setError(false);
                  NewPasswordFragment.dispatchStatic(41030, owner);
               }

               ((Boolean) NewPasswordFragment.dispatchStatic(101483, owner)).booleanValue();
            }

            return null;
         }
         default:
            // This passes on the reduced code, not the original one.
            return super.dispatch(code, parameters);
      }
   }

   @Override
   public Object dispatch(final int operationCode, final Object... parameters) {
      return dispatchTextChange(operationCode, parameters);
   }

   @Override
   public void afterTextChanged(Editable s) {
      dispatchTextChange(41275, s);
   }
}
