/*
 * Abstract per-character codec picked per code point: three shared instances cover zero, high-bit
 * and remaining values, and each supplies the shift, range, width and decode steps that the
 * text-building loops call.
 */
package app.ui;

public abstract class CharStrategy {

    public static final CharStrategy DEFAULT_STRATEGY = new SingleByteStrategy();
    public static final CharStrategy ZERO_STRATEGY = new TwoByteStrategy();
    public static final CharStrategy HIGH_STRATEGY = new ThreeByteStrategy();

    // Picks the strategy by which bits of the code point are set
    public static CharStrategy forCodePoint(int codePoint) {
        if (codePoint == 0) {
            return ZERO_STRATEGY;
        }
        // 63488 sets bits 11 to 15 and 1920 sets bits 7 to 10. For example, 945 gives 945 & 63488
        // = 0 but 945 & 1920 = 896, so it gets ZERO_STRATEGY, while 65 clears both masks and gets
        // DEFAULT_STRATEGY.
        if ((codePoint & 63488) != 0) {
            return HIGH_STRATEGY;
        }
        if ((codePoint & 1920) != 0) {
            return ZERO_STRATEGY;
        }
        return DEFAULT_STRATEGY;
    }


    public abstract int shiftCode(int decodedValue);

    public abstract boolean isInRange(int codePoint);

    public abstract int width();

    public abstract int decodeChar(int code);
}
