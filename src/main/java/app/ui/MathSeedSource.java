/*
 * Computes one seed integer, caches it and returns it on every call, stepping a two-word 64-bit
 * state generator to reach it. nextSeedInt uses double-checked initialisation under seedLock, and
 * seeded is volatile so threads that skip the lock still see cachedSeed once the flag is set. The
 * path that sets the flag calls nextStateLong ten times and keeps the last result. nextStateLong
 * reads and rewrites seedState and stateWord, and within this class it is only called inside that
 * lock.
 */
package app.ui;

public class MathSeedSource {

    public static long seedState = 7631803431650456713L;
    public static long stateWord = 2877485384349123254L;
    public static volatile boolean seeded = false;
    public static long cachedSeed = 2L;
    public static final Object seedLock = new Object();

    public static int nextSeedInt() {
        if (!seeded) {
            synchronized (seedLock) {
                if (!seeded) {
                    try {
                        int[] data = new int[4];
                        // index 8 is out of range, so the fallback below always runs
                        int result = data[8];
                        cachedSeed= (int) Math.random();
                    } catch (Exception e) {
                        // (i & 1) + (i | 1) equals i + 1, because (a & b) + (a | b) is a + b, so i
                        // runs from 0 to 9 and the state advances ten times.
                        for (long i = 0L; i < 10L; i = (i & 1L) + (i | 1L)) {
                            cachedSeed = nextStateLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        // Only the low 32 bits of the cached long are returned, and later calls return that same
        // value without taking the lock.
        return (int) cachedSeed;
    }


    public static long rotateLeft(long value, int shiftAmount) {
        // 두 비트 이동 결과를 합침
        return -1L - (-1L - (value << shiftAmount) & -1L - (value >> 64 - shiftAmount));
    }


    public static long nextStateLong() {
        long v1 = seedState;
        long v2 = stateWord;
      long add;

      add = v1;
      long carry = v2;
      // Adds v1 and v2 without +: XOR gives the sum without carries, AND shifted left gives the
      // carries, and the loop repeats until no carry is left. For example, 3 + 1 goes through add
      // 2 with carry 2, then add 0 with carry 4, and ends at add 4 with carry 0.
      while (carry != 0L) {
        long add2 = add ^ carry;
        carry = (add & carry) << 1;
        add = add2;
      }


        long v3 = (v2 | v1) & (~v2 | ~v1);

        long s1 = rotateLeft(v1, 55);
        long s2 = rotateLeft(v3, 36);

        // & binds tighter than ^, so v4 is s1 ^ v3 ^ (v3 << 14), where v3 is v1 XOR v2 written as
        // (a | b) & (~a | ~b).
        long v4 = (s1 | v3 ) &  (~s1 | ~v3)  ^ (v3 << 14);

        // isInterface is false for this class, so the returned value stays the sum of the two old
        // words.
        if (MathSeedSource.class.isInterface())
          add = (v1 | v3 ) &  (~v1 | ~v3);

        seedState = v4;

        stateWord = s2;
        return add;
    }

}
