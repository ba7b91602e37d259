/*
 * Offers a static release hook whose dispatcher returns null for every key without reading its
 * arguments.
 */
package app.ui;

public class ListenerUtils {
   public static void release(final ResultCallback callback) {
      dispatch(41023, callback);
   }

   // Routes an operation code to its handler.
   public static Object dispatch(int code, final Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 2:
         return null;
      default:
         return null;
      }
   }
}
