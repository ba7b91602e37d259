/*
 * Holds four String tokens, two boolean flags and an int build id. Each token is built in the
 * static initializer by a per-character transform whose keys come from MathSeedSource, BitUtil or
 * SeedSource. The keys are read once, while the class initializes, so the tokens depend on the
 * state of those sources at that moment. Moving or adding a seed call changes what later calls
 * return.
 */
package app.ui;

/**
 * Application-wide constants; the string values are decoded when the class loads.
 */
public final class AppConstants {

    public static final String PRIMARY_TOKEN;
    public static final String SECONDARY_TOKEN;
    public static final String TERTIARY_TOKEN;
    public static final String QUATERNARY_TOKEN;

    public static final boolean DISABLED_FLAG = false;
    public static final boolean ENABLED_FLAG = true;

    public static final int BUILD_ID = 240306;

    static {
        // The key takes the low 16 bits of a constant XORed with the next MathSeedSource value.
        short primaryKey = (short) (0x1BBF ^ MathSeedSource.nextSeedInt());
        int primarySeed = MathSeedSource.nextSeedInt();
        PRIMARY_TOKEN = StringDecoder.decodeText("", primaryKey,
                (short) ((primarySeed | 0x1345)
                        & (~primarySeed | ~4933)));

        int offsetSeed = BitUtil.seed();
        // The expression (x | K) & (~x | ~K) equals x XOR K. For example, x = 0 gives 0x3533 &
        // 0xFFFFFFFF = 0x3533. The same form is used for shift and for the primary seed.
        short offset = (short) ((offsetSeed | 0x3533) & (~offsetSeed | ~13619));
        int shiftSeed = BitUtil.seed();
        short shift = (short) ((shiftSeed | 0x5F23) & (~shiftSeed | ~24355));
        // The array is sized by the string length. This fits because CharCursor yields one UTF-16
        // unit per call, and the count limits new String to the filled slots.
        int[] secondary = new int["".length()];
        CharCursor secondaryCursor = new CharCursor("");
        int secondaryCount = 0;
        while (secondaryCursor.hasNext()) {
            int c = secondaryCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(c);
            // Each output char depends on its index as well as its input, since offset, index,
            // shifted code and shift are added before decoding.
            secondary[secondaryCount] = strategy.decodeChar(offset + secondaryCount + strategy.shiftCode(c) + shift);
            secondaryCount++;
        }
        SECONDARY_TOKEN = new String(secondary, 0, secondaryCount);

        // 0xFFFF9634 is an int literal, and the short cast keeps only the low 16 bits of the XOR.
        short tertiaryKey = (short) (SeedSource.nextSeedInt() ^ 0xFFFF9634);
        int[] tertiary = new int["".length()];
        CharCursor tertiaryCursor = new CharCursor("");
        int tertiaryCount = 0;
        while (tertiaryCursor.hasNext()) {
            int c = tertiaryCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(c);
            // The key is added three times, so the decoded value is 3*key + index + shifted code.
            tertiary[tertiaryCount] = strategy.decodeChar(tertiaryKey + tertiaryKey + tertiaryKey + tertiaryCount + strategy.shiftCode(c));
            tertiaryCount++;
        }
        TERTIARY_TOKEN = new String(tertiary, 0, tertiaryCount);

        short quaternaryKey = (short) (0x5962 ^ MathSeedSource.nextSeedInt());
        int[] quaternary = new int["".length()];
        CharCursor quaternaryCursor = new CharCursor("");
        int quaternaryCount = 0;
        while (quaternaryCursor.hasNext()) {
            int c = quaternaryCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(c);
            // Here the value is just key + index + shifted code, with no second key.
            quaternary[quaternaryCount] = strategy.decodeChar(quaternaryKey + quaternaryCount + strategy.shiftCode(c));
            quaternaryCount++;
        }
        QUATERNARY_TOKEN = new String(quaternary, 0, quaternaryCount);
    }
}
