/*
 * Character strategy for code values 1 to 127. shiftCode lowers a value by one, and decodeChar
 * folds any int into that same 1 to 127 range.
 */
package app.ui;

public final class SingleByteStrategy extends CharStrategy {

    // Evaluates to codeValue - 1
    @Override
    public int shiftCode(int codeValue) {
        return (codeValue & ~0) + (codeValue | 0xffffffff);
    }

    public static final int MIN_VALUE = 0x01;
    public static final int MODULUS = 0x7F;
    public static final int LIMIT = 0x80;

    @Override
    public boolean isInRange(int codeValue) {
        // Accepts 1 through 127, so 0 and 128 are both rejected.
        return codeValue >= MIN_VALUE && codeValue < LIMIT;
    }

    @Override
    public int width() {
        // Reports 127, which is the number of distinct values decodeChar can return.
        return MODULUS;
    }

    @Override
    public int decodeChar(int chunk) {
        // Java % keeps the dividend's sign, so negative remainders are corrected. For example,
        // chunk -5 gives -5, plus 127 is 122, and 123 is returned. Chunk 127 gives 0, returned as
        // 1.
        int value = chunk % MODULUS;
        if (value < 0) {
            // Bitwise addition of MODULUS to a negative remainder
            int y = MODULUS;
            while (y != 0) {
                int t = value ^ y;
                y = (value & y) << 1;
                value = t;
            }
        }
        return value + 1;
    }
}
