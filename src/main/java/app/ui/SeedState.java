/*
 * Keeps a ring of sixteen 64-bit seeds in static fields and advances it with a shift-and-xor step.
 * readSeed and writeSeed map a slot number to its field. nextSeed reads the current slot, moves
 * slotIndex on by one modulo sixteen, and overwrites that next slot with the mixed value. loadCode
 * runs nextSeed ten times, only on its first completed call, under a double-checked lock, and
 * caches the last result. All state is shared statics, so each result depends on how many nextSeed
 * calls came before it.
 */
package app.ui;

public class SeedState {

    public static long seed0 = 8171472948158932587L;
    public static long seed1 = 5798520543220541874L;
    public static long seed2 = 3548510215751142628L;
    public static long seed3 = 7314945695641616815L;
    public static long seed4 = 5089888925869763495L;
    public static long seed5 = 6906690064865560445L;
    public static long seed6 = 2209410794418762697L;
    public static long seed7 = 5616017094822521347L;
    public static long seed8 = 1966634976383334642L;
    public static long seed9 = 784567199350503425L;
    public static long seed10 = 4096112594381451272L;
    public static long seed11 = 1653008174380371652L;
    public static long seed12 = 3091065988743306721L;
    public static long seed13 = 8566304149670536671L;
    public static long seed14 = 3006902265433902567L;
    public static long seed15 = 255134666294125609L;

    /**
     * Volatile so that a thread seeing true outside the lock also sees the cachedValue written
     * before it.
     */
    public static volatile boolean initialized = false;
    /**
     * Holds 16 until loadCode's first call replaces it with the last nextSeed result.
     */
    public static long cachedValue = 16L;
    /**
     * Stays within 0..15 because nextSeed masks it with 15 after each increment.
     */
    public static int slotIndex = 0;
    public static final Object lock = new Object();

    /**
     * Slots outside 0..15 read as 0 rather than throwing.
     */
    public static long readSeed(int slot) {
        switch (slot) {
            case 0:
                return seed0;
            case 1:
                return seed1;
            case 2:
                return seed2;
            case 3:
                return seed3;
            case 4:
                return seed4;
            case 5:
                return seed5;
            case 6:
                return seed6;
            case 7:
                return seed7;
            case 8:
                return seed8;
            case 9:
                return seed9;
            case 10:
                return seed10;
            case 11:
                return seed11;
            case 12:
                return seed12;
            case 13:
                return seed13;
            case 14:
                return seed14;
            case 15:
                return seed15;
            default:
                return 0L;
        }
    }

    /**
     * A slot outside 0..15 matches no case, so the write is dropped without error.
     */
    public static void writeSeed(int slot, long value) {
        switch (slot) {
            case 0:
                seed0 = value;
                break;
            case 1:
                seed1 = value;
                break;
            case 2:
                seed2 = value;
                break;
            case 3:
                seed3 = value;
                break;
            case 4:
                seed4 = value;
                break;
            case 5:
                seed5 = value;
                break;
            case 6:
                seed6 = value;
                break;
            case 7:
                seed7 = value;
                break;
            case 8:
                seed8 = value;
                break;
            case 9:
                seed9 = value;
                break;
            case 10:
                seed10 = value;
                break;
            case 11:
                seed11 = value;
                break;
            case 12:
                seed12 = value;
                break;
            case 13:
                seed13 = value;
                break;
            case 14:
                seed14 = value;
                break;
            case 15:
                seed15 = value;
                break;
        }
    }

    // Xorshift-style step over the sixteen seed slots
    public static long nextSeed() {
        // Read before the index moves; this value only mixes into the next slot and is not written
        // back itself.
        long current = readSeed(slotIndex);
        // Example: with slotIndex 15, 16 & 15 gives 0, so slot 15 feeds slot 0 and the ring wraps.
        slotIndex = (slotIndex + 1) & 15;
        long next = readSeed(slotIndex);
        next ^= (next << 31);
        // The shift is arithmetic, so a negative value copies its sign bit into the top eleven
        // bits.
        next ^= (next >> 11);
        next ^= current ^ (current >> 30);

        // The mixed value replaces the slot just moved to, which becomes the current slot on the
        // following call.
        writeSeed(slotIndex, next);
        String text = String.valueOf(current);

        if (lock.getClass() == SeedState.class) {
            return 59835399333L;
        }

        try {
            return (long) text.getBytes(" ").length * 9513571251110L;
        } catch (Exception e) {
            // Reached if getBytes throws for the charset name given; the result is the freshly
            // written slot times the constant, wrapping on 64-bit overflow.
            return readSeed(slotIndex) * 1181783497276652981L;
        }
    }

    public static int loadCode() {
        // The unlocked check skips the lock once set; the second check inside stops a thread that
        // waited on the lock from seeding again.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Parsing an empty string always throws, so the seeds are advanced ten times below
                        Float.parseFloat("");
                        cachedValue = 1L;
                    } catch (Exception e) {
                        // i only counts iterations; the loop body never reads it.
                        for (long i = 42L; i < 52L; ) {
                            cachedValue = nextSeed();
                            // Adds one to i using only bit operations
                            for (long carry = 1L; carry != 0L; ) {
                                long a = i;
                                long b = carry;
                                // Example: from i = 43 and carry = 1, the passes give i 42 carry
                                // 2, then i 40 carry 4, then i 44 carry 0.
                                i = a ^ b;
                                carry = (a & b) << 1;
                            }
                        }
                    }
                    // Set last, so threads only see initialized after cachedValue holds its final
                    // value.
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits, so the sign can differ from the cached long.
        return (int) cachedValue;
    }

}
