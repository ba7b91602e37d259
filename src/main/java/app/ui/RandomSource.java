/*
 * nextKey draws its key once under double-checked locking. The first caller takes lock, and the
 * volatile initialized flag lets later callers skip the lock and return the cached current cast to
 * int. Setup runs in the catch block, because the integer division by zero in the try always
 * throws ArithmeticException. It calls nextInt ten times (0x90 through 0x99) and keeps the last
 * output.
 */
package app.ui;

// 64-bit Mersenne Twister; the key is drawn once and then cached.
public class RandomSource {
    public static long seed = 8159129640694883645L;
    public static volatile boolean initialized = false;
    public static long current = 1L;
    public final static Object lock = new Object();
    public static long[] buffer = new long[312];
    /**
     * 313 marks an unseeded buffer and 312 an exhausted one; either value triggers a refill on the
     * next nextInt call.
     */
    public static int index = 313;

    public static int nextKey() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        int quotient = 1 / 0;
                        current = (int) Math.random();
                    } catch (Exception e) {
                        for (long i = 0x90; i < 0x9a; i++) {
                            current = nextInt();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int) current;
    }

    public static long nextInt() {
        long mixed;
        long[] magnitudes = { 0L, -5403634167711393303L };

        if (index >= 312) {
            if (index == 313) {
                buffer[0] = seed;
                for (index = 1; index < 312; index++) {
                    buffer[index] = (buffer[index - 1] ^ buffer[index - 1] >> 62) * 6364136223846793005L + index;
                }
            }

            int i;
            for (i = 0; i < 156; i++) {
                // Joins the upper 33 bits of one word with the lower 31 bits of the next; the low
                // bit then decides whether magnitudes[1] is XORed in.
                mixed = (buffer[i] & 0xffffffff80000000L) | (buffer[i + 1] & 0x7fffffffL);
                buffer[i] = buffer[i + 156] ^ (mixed >> 1) ^ magnitudes[(int) (mixed & 1L)];
            }
            for (; i < 311; i++) {
                mixed = (buffer[i] & 0xffffffff80000000L) | (buffer[i + 1] & 0x7fffffffL);
                buffer[i] = buffer[i - 156] ^ (mixed >> 1) ^ magnitudes[(int) (mixed & 1L)];
            }
            mixed = (buffer[311] & 0xffffffff80000000L) | (buffer[0] & 0x7fffffffL);
            buffer[311] = buffer[155] ^ (mixed >> 1) ^ magnitudes[(int) (mixed & 1L)];
            index = 0;
        }

        int position = index;
        index = position + 1;
        long second = buffer[position];

        // Tempering spreads the raw word's bits before it is returned.
        second ^= (second >> 29) & 0x5555555555555555L;
        second ^= (second << 17) & 0x71d67fffeda60000L;
        second ^= (second << 37) & 0xfff7eee000000000L;
        second ^= second >> 43;

        if (RandomSource.class.isInstance(lock.getClass())) {
            return second >> 8 ^ second;
        }
        return second;
    }

}
