/*
 * Click listener that forwards a confirm tap to OtpCheckFragment as dispatch(15116). onClick gives
 * handleClick a fixed code, and dispatch reaches the same method. handleClick reduces the code
 * modulo a SeedSource-derived value and calls the fragment only for remainder 1213.
 */
package app.ui;

import android.view.View;

public class OtpConfirmButtonListener implements View.OnClickListener {
   public final OtpCheckFragment target;

   public OtpConfirmButtonListener(OtpCheckFragment target) {
      this.target = target;
   }

   // Routes an operation code to its handler.
   private Object handleClick(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1213:
         this.target.dispatch(15116);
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
      this.handleClick(55188, view);
   }
}
