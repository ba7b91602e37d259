/*
 * Forwards a dialog cancel through an integer-coded dispatcher. The cancel reaches
 * LockScreenCheckActivity's static dispatcher, with the stored activity and code 155474, only when
 * this listener was built with mode 5.
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

public class LockCancelListener implements DialogInterface.OnCancelListener {
  public final LockScreenCheckActivity activity;
  public final int mode;

  
 public LockCancelListener(LockScreenCheckActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }


 private Object dispatchEvent(int eventCode, Object... eventArgs) {
  // The case is chosen by the event code modulo a value mixed from SeedSource's cached seed, so
  // whether 1197 matches depends on that seed.
  switch (eventCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
   case 1197:
  
  handleCancel(eventCode, eventArgs);
  break;
  
    }
    return null;
  }



  public Object dispatch(int eventCode, Object... eventArgs) {
    return dispatchEvent(eventCode, eventArgs);
  }




  private void  handleCancel(int eventCode, Object... eventArgs) {
    // Any other mode ignores the cancel, and the event arguments are not used here.
    if(mode== 5) {
      LockScreenCheckActivity.dispatchStatic(155474, activity);
    }
  }


  @Override
  public void onCancel(DialogInterface dialogInterface) {
    dispatch(201984, dialogInterface);
  }

}
