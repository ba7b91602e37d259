/*
 * Turns a view click into a call on the static dispatcher of OtpRequestFragment, passing the
 * fragment given at construction.
 */
package app.ui;

import android.view.View;

public class FragmentClickListener implements View.OnClickListener {
   public final OtpRequestFragment fragment;

   public FragmentClickListener(OtpRequestFragment fragment) {
      this.fragment = fragment;
   }

   // Routes an operation code to its handler.
   private Object handleClick(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1213:
         // Passes the stored fragment as the only argument and ignores the clicked view.
         OtpRequestFragment.dispatchStatic(116594, this.fragment);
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
      this.handleClick(158820, view);
   }
}
