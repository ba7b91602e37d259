/*
 * Lets an activity serve as the screen for an account-manager authentication request and report
 * the outcome back. Every entry point funnels into handleLifecycle, which picks a case from the
 * remainder of a code divided by a value mixed from SeedSource. One case stores a result bundle.
 * One reads the AccountAuthenticatorResponse from the launching intent at creation. One sends the
 * stored bundle, or a cancel error, to that response before finishing.
 */
package app.ui;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AccountAuthActivity extends FragmentActivity {
   /**
    * Set from the intent extra at creation and cleared once a result or error is sent, so the
    * response is answered at most once.
    */
   public AccountAuthenticatorResponse response = null;
   public Bundle savedState = null;

   // Routes an operation code to its handler.
   private Object handleLifecycle(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1:
         Bundle result = (Bundle)args[0];
         this.savedState = result;
         return null;
      case 29:
         AccountAuthenticatorResponse current = this.response;
         if (current != null) {
            Bundle state = this.savedState;
            if (state != null) {
               current.onResult(state);
            } else {
               // Decodes the error message passed to onError
               short seed = (short)(RandomSource.nextKey() ^ 0x489d);
               short step = (short)(RandomSource.nextKey() ^ 0x3cd9);
               int[] codePoints = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int index = 0;
               while (cursor.hasNext()) {
                  int codePoint = cursor.nextCodePoint();
                  CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
                  int shift = strategy.shiftCode(codePoint);
                  short[] table = KeyTable.codeTable;
                  // Because + binds tighter than ^, each table entry is XORed with seed + seed +
                  // index * step, and the strategy shift is added afterwards.
                  codePoints[index] = strategy.decodeChar((table[index % table.length] ^ seed + seed + index * step) + shift);
                  index++;
               }
               current.onError(AccountManager.ERROR_CODE_CANCELED, new String(codePoints, 0, index));
            }

            this.response = null;
         }

         // Calls the parent finish directly, since this class's own finish routes back into
         // handleLifecycle.
         super.finish();
         return null;
      case 30:
         super.onCreate((Bundle)args[0]);
         AccountAuthenticatorResponse extra = (AccountAuthenticatorResponse)this.getIntent()
               .getParcelableExtra(StringDecoder.decodeText("",
               (short)(RandomSource.nextKey() ^ 0x4831), (short)(RandomSource.nextKey() ^ 0x7bdc)));
         this.response = extra;
         if (extra != null) {
            // Tells the account manager that the request is still being handled.
            extra.onRequestContinued();
         }

         return null;
      default:
         return null;
      }
   }

   public Object dispatch(int code, Object... args) {
      return this.handleLifecycle(code, args);
   }

   @Override
   public void finish() {
      this.handleLifecycle(116615);
   }

   @Override
   public void onCreate(Bundle bundle) {
      this.handleLifecycle(155478, bundle);
   }
}
