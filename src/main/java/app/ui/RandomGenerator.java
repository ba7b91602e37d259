/*
 * Generates pseudo-random ints in blocks of four by mixing a 128-bit counter. nextInt2 hands out
 * the four words of the current block in order. Once they are used up, it copies the counter into
 * data, increments the counter and scrambles the copy with ten rounds of mix. nextLong joins two
 * consecutive ints into one long. getSeed derives one int from ten nextLong calls once per
 * process, guarded by lock and the volatile seeded flag. Counter, block and position are static
 * fields shared by all callers, and nextInt2 takes no lock itself.
 */
package app.ui;

import java.security.SecureRandom;

public class RandomGenerator {
    public static long seed1 = 4895048186731925490L;
    public static long seed2 = 1659250227051046625L;
    public static long seed3 = 2212998586838428890L;
    public static long seed4 = 6293036826201054758L;
    /**
     * Read first without the lock and again inside it; volatile makes the write inside the lock
     * visible to other threads.
     */
    public static volatile boolean seeded = false;
    /**
     * Holds the computed seed once seeded is true; getSeed returns its low 32 bits.
     */
    public static long seedValue = 4L;
    public static final Object lock = new Object();
    /**
     * Initial counter: the low 32 bits of seed1 to seed4, read once at class initialization, with
     * seed[3] as the least significant word.
     */
    public static int[] seed = {(int) RandomGenerator.seed1, (int) RandomGenerator.seed2, (int) RandomGenerator.seed3, (int) RandomGenerator.seed4};
    public static int[] data = new int[4];
    /**
     * Next position in data; starting at 4 forces a refill on the first call.
     */
    public static int index = 4;

    public static int nextInt2() {
        if (index > 3) {
            index = 0;
            System.arraycopy(seed, 0, data, 0, 4);
            // advance the 128-bit counter held in seed
            int[] counter = seed;
            int lowest = counter[3];
            int carryHigh = 1;
            // (x & 1) + (x | 1) equals x + 1: even x gives 0 + (x + 1), odd x gives 1 + x. The
            // carry reaches seed[2] only when the low word wraps, e.g. 0xFFFFFFFF becomes 0.
            if ((counter[3] = (lowest & 1) + (lowest | 1)) == 0 && ++counter[2] == 0) {
                int second = counter[1];
                int carry = 1;
                // The xor and shifted-and loop adds 1 without +; seed[1] changes only when seed[2]
                // wrapped to 0, and seed[0] only when seed[1] wraps as well.
                while (carry != 0) {
                    int sum = second ^ carry;
                    carry = (second & carry) << 1;
                    second = sum;
                }
                counter[1] = second;
                if (second == 0) {
                    int first = counter[0];
                    while (carryHigh != 0) {
                        int sum = first ^ carryHigh;
                        carryHigh = (first & carryHigh) << 1;
                        first = sum;
                    }
                    counter[0] = first;
                }
            }
            // The block mixes the counter value from before the increment, so each refill starts
            // from a different counter.
            mix(data);
        }
        if (RandomGenerator.class.toString().equals("")) {
            return data[index];
        }
        int[] block = data;
        int current = index;
        int carry = 1;
        int next = current;
        // Adds 1 to index while returning the word at the old position, so positions 0 to 3 are
        // read in order before the next refill.
        while (carry != 0) {
            int sum = next ^ carry;
            carry = (next & carry) << 1;
            next = sum;
        }
        index = next;
        return block[current];
    }

    public static int getSeed() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        // index 12 is out of range, so the fallback below always runs
                        String probe = " ".split(" ")[12];
                        seedValue = new SecureRandom().nextInt();
                    } catch (Exception ex) {
                        // Ten draws (i from 423 to 432) use twenty ints, exactly five blocks from
                        // a fresh start; only the last long is kept, and its int cast equals the
                        // last int drawn.
                        for (long i = 423L; i < 433L; i += 1L) {
                            seedValue = nextLong();
                        }
                        // seeded is set after seedValue is written, so a thread that sees true
                        // also sees the stored value.
                        seeded = true;
                    }
                }
            }
        }
        return (int) seedValue;
    }

    /**
     * Scrambles the four words in place. Each round multiplies state[1] and state[3] by fixed
     * constants and keeps the low halves as new words 0 and 2. Each high half is xored with a
     * round key and with state[0] or state[2] to form new words 3 and 1. The patterns ~a & b | ~b
     * & a and (a | b) & (~a | ~b) both equal a ^ b.
     */
    public static void mix(int[] state) {
        int[] generator = {1323038458, 1788940415};
        int[] magic = {-845247145, -766435501};
        int round = 1;
        // ten rounds of multiply-and-xor mixing over the state
        while (round <= 10) {
            // Round keys are the generator constants times the round number, wrapping in 32-bit
            // arithmetic; in round 3 each constant is tripled.
            int[] scaled = {generator[0] * round, generator[1] * round};
            int[] next = new int[4];
            next[0] = state[1] * magic[0];
            next[2] = state[3] * magic[1];
            int high = multiplyHigh(state[1], magic[0]);
            int scaledLow = scaled[0];
            int mixedLow = ~scaledLow & high | ~high & scaledLow;
            int first = state[0];
            next[3] = ~first & mixedLow | ~mixedLow & first;
            int high2 = multiplyHigh(state[3], magic[1]);
            int scaledHigh = scaled[1];
            int mixedHigh = ~scaledHigh & high2 | ~high2 & scaledHigh;
            int third = state[2];
            next[1] = (mixedHigh | third) & (~mixedHigh | ~third);
            // New words are built in a separate array so every product reads the previous round's
            // state.
            System.arraycopy(next, 0, state, 0, 4);
            int carry = 1;
            // Adds 1 to round; the outer loop ends after round 10.
            while (carry != 0) {
                int sum = round ^ carry;
                carry = (round & carry) << 1;
                round = sum;
            }
        }
    }

    /**
     * Upper 32 bits of the signed 64-bit product: 65536 * 65536 = 2^32 gives 1, and -1 * 1 gives
     * -1 because the shift is arithmetic.
     */
    public static int multiplyHigh(int a, int b) {
        return (int) ((long) a * b >> 32);
    }

    /**
     * The first int fills the upper half and the second, zero-extended, fills the lower half. -1L
     * - x is ~x and -1L - 4294967295L is ~0xFFFFFFFFL, so low = x & 0xFFFFFFFFL, and high + low -
     * (high & low) equals high | low. For example, ints 1 then -1 give 0x00000001FFFFFFFF.
     */
    public static long nextLong() {
        long high = (long) nextInt2() << 32;
        long low = -1L - (-1L - nextInt2() | -1L - 4294967295L);
        return high + low - (high & low);
    }

}
