/*
 * Produces a cached int from a 64-bit state that is advanced by a fixed increment and bit-mixed on
 * each step. getValue initializes lazily with double-checked locking on the volatile flag. Parsing
 * "nonint" always throws, so the catch block calls mixState ten times (862 to 871) and keeps the
 * last result.
 */
package app.ui;

// 疑似乱数による初期値の生成
public class SeedGenerator {

    public static long state = 7342761370336066984L;
    public static volatile boolean initialized = false;
    public static long cachedValue = 1L;

    public static final Object lock = new Object();

    public static int getValue() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        String val = "nonint";
                        int code = Integer.parseInt(val);
                        cachedValue = 1;
                    } catch (Exception e) {
                        for (long i = 862L; i < 872L; i++) {
                            cachedValue = mixState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int) cachedValue;
    }

    public static long mixState() {
        state += -7046029254386353131L;

        long mixed = state;
        long shifted = mixed >> 30;
        long step1 = (mixed ^ shifted) * -4658895280553007687L;
        long step2 = (step1 >> 27 ^ step1) * -7723592293110705685L;
        // A named top-level class is never anonymous, so the shift-by-31 return is the one taken.
        if (SeedGenerator.class.isAnonymousClass()) {
            return step2 ^ (step2 >> 25);
        }
        return step2 ^ (step2 >> 31);
    }

}
