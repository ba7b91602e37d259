/*
 * Acts as an uncaught-exception handler that logs the failure and then hands it to whichever
 * handler was the default when this one was built. Both uncaughtException and dispatch route
 * through the code switch in handleUncaught.
 */
package app.ui;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
   public Thread.UncaughtExceptionHandler defaultHandler = null;

   public CrashHandler() {
      // Captures the previous default at construction, so an instance must be built before it is
      // installed, or it would capture itself.
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
   }

   // Routes an operation code to its handler.
   private Object handleUncaught(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 2076:
         Thread thread = (Thread)args[0];
         Throwable error = (Throwable)args[1];
         // Decodes the log message
         short seed = (short)(MathSeedSource.nextSeedInt() ^ 0x1f60);
         int[] codePoints = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            codePoints[index] = strategy.decodeChar((seed ^ index) + strategy.shiftCode(codePoint));
            index++;
         }

         AppLog.dispatch(187845, new Object[]{new String(codePoints, 0, index), error});
         // Forwarding after logging keeps the previous default behaviour for the crash.
         this.defaultHandler.uncaughtException(thread, error);
         return null;
      default:
         return null;
      }
   }

   public Object dispatch(int code, Object... args) {
      return this.handleUncaught(code, args);
   }

   @Override
   public void uncaughtException(Thread thread, Throwable error) {
      this.handleUncaught(157524, thread, error);
   }
}
