/*
 * Computes one seed integer, caches it and returns it on every call, with double-checked
 * initialisation guarded by seedLock and the volatile seeded flag. The path that sets the flag
 * advances a two-word shift-and-XOR generator ten times through nextStateLong and keeps its last
 * output.
 */
package app.ui;

import java.security.SecureRandom;

public class SeedSource {
  public static long seedState = 1187553887965660195L;
  public static long stateWord = 1457302861410145643L;
  public static volatile boolean seeded = false;
  public static long cachedSeed = 2L;
  public static final Object seedLock = new Object();

  public static int nextSeedInt() {
    if (!seeded) {
      synchronized (seedLock) {
        if (!seeded) {
          try {
            int [] datas = new int[]{};
            // index 7 is out of range, so the fallback below always runs
            int dataData=datas[7]-1;

            SecureRandom rnd = new SecureRandom();
            cachedSeed=rnd.nextInt();

          } catch (Exception e) {


            // The inner loop adds 1 to i by carry propagation, so i steps from 55524 to 55533,
            // giving ten calls to nextStateLong.
            long i = 55524L;
            while (i < 55534L) {
              cachedSeed = nextStateLong();
              long a = 1L;
              while (a != 0L) {
                long x1 = i ^ a;      // sum without carries
                a = (i & a) << 1;    // carries shifted left
                i = x1;
              }
            }

            seeded = true;
          }
        }
      }
    }
    return (int)cachedSeed;
  }

  public static long nextStateLong() {
    long v1 = seedState;
    long v2 = stateWord;
    // seedState takes the old stateWord, and stateWord becomes v5 XOR (v2 >> 5), built below from
    // v4 = v1 ^ (v1 << 23).
    seedState = v2;

    long v3 = v1 << 23;
    long v4 = ~v3 & v1 | ~v1 & v3;
    long v5 = v4 ^ v2 ^ v4 >> 18;
    long v6 = v2 >> 5;

    stateWord = (v5 | v6) & (~v5 | ~v6);

    // A top-level class has no declaring class, so getDeclaringClass returns null and never equals
    // Object.class. The result is therefore (v2 & v1) + (v2 | v1), which is the sum of the two old
    // state words.
    return SeedSource.class.getDeclaringClass() == seedLock.getClass() ? v4 << (int) v2 : (v2 & v1) + (v2 | v1);
  }

}
