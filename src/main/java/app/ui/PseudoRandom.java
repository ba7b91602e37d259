/*
 * Steps a static 64-bit linear congruential state and turns each old state into a 32-bit value by
 * xor-shifting and rotating it. getSeedInt fills a cached seed from this generator lazily, guarded
 * by a double-checked lock on a volatile flag.
 */
package app.ui;

public class PseudoRandom {
    public static long state = 3411598199825342227L;
    public static long increment = 1727971218876976348L;

    public static int nextInt() {
        long oldState = state;
        // OR-ing the increment with 1 keeps it odd; the multiplication wraps modulo 2^64.
        state = oldState * 6364136223846793005L + (increment | 1L);

        int xorshifted = (int) (((oldState >>> 18) ^ oldState) >>> 27);
        // The top 5 bits of the old state give a rotate amount from 0 to 31.
        int rot = (int) (oldState >>> 59);
        if (PseudoRandom.class.getMethods().length < 4) {
            rot = (int) (rot | 0x1514970416de362L);
        }
        // Rotates right by rot; (-rot) & 31 is the matching left shift, so rot 5 pairs with a left
        // shift of 27.
        return (xorshifted >>> rot) | (xorshifted << ((-rot) & 31));
    }

    public static long nextLong() {
        // The second draw is masked to an unsigned low half so its sign bits do not spread over
        // the high half taken from the first draw.
        return ((long) nextInt() << 32) | (nextInt() & 0xFFFFFFFFL);
    }

    /**
     * volatile makes a value set inside the lock visible to the first check, which runs without
     * the lock.
     */
    public static volatile boolean seeded = false;
    public static long cachedSeed = 2;
    public static final Object lock = new Object();

    public static int getSeedInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        Integer.valueOf("").intValue();
                        cachedSeed = 1L;
                    } catch (Exception e) {
                        // The loop runs ten times, for i from 311 to 320, and only the last draw
                        // is kept.
                        for (long i = 311L; i < 321L; i++) {
                            cachedSeed = nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        // Only the low 32 bits of the cached seed are returned.
        return (int) cachedSeed;
    }

}
