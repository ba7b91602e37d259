/*
 * Click listener on OtpRequestFragment that opens ServiceDeskActivity for a result, using request
 * code 201. onClick and dispatch both reach handleClick, which acts only when the code's remainder
 * modulo a SeedSource-derived value is 1213.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lansabex.sso.agent.setting.ServiceDeskActivity;

public class OtpRequestServiceDeskListener implements View.OnClickListener {
   public final OtpRequestFragment fragment;

   public OtpRequestServiceDeskListener(OtpRequestFragment fragment) {
      this.fragment = fragment;
   }

   // Routes an operation code to its handler.
   private Object handleClick(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1213:
         // getActivity() is null once the fragment is detached; the click is then ignored instead
         // of building an Intent with no context.
         if (this.fragment.getActivity() != null) {
            Intent intent = new Intent(this.fragment.getActivity(), ServiceDeskActivity.class);
            this.fragment.startActivityForResult(intent, 201);
         }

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
      this.handleClick(148025, view);
   }
}
