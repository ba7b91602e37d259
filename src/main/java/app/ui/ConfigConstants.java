/*
 * Holds two numeric constants and nineteen text constants, all built once and in order when the
 * class initializes. Each text is built from short keys, and each key is a seed-source value XORed
 * with a constant. Most texts are decoded inline: the loop walks a source string one code point at
 * a time, picks a CharStrategy for each code point, and mixes the keys with the position. The rest
 * are handed to StringDecryptor, StringDecoder or KeyTable helpers.
 */
package app.ui;

public class ConfigConstants {
    public static final int MAX_NUMBER = 999999;
    public static final int DEFAULT_INTERVAL = 15000;
    /**
     * Assigned exactly once in the static block below. If any decode throws, class initialization
     * fails with ExceptionInInitializerError and none of these fields can be used.
     */
    public static final String configTextA;
    public static final String configTextB;
    public static final String configTextC;
    public static final String configTextD;
    public static final String configTextE;
    public static final String configTextF;
    public static final String configTextG;
    public static final String configTextH;
    public static final String configTextI;
    public static final String configTextJ;
    public static final String configTextK;
    public static final String configTextL;
    public static final String configTextM;
    public static final String configTextN;
    public static final String configTextO;
    public static final String configTextP;
    public static final String configTextQ;
    public static final String configTextR;
    public static final String configTextS;

    // Each text is decoded with keys derived from run-time seeds
    static {
        short key1;
        short key2;
        int seed;
        short[] table;
        int[] codes;
        CharCursor cursor;
        int pos;

        // The short cast keeps only the low 16 bits, sign-extended. A seed of 0x1ABCD XORed with
        // 0x21e1 gives 0x18A2C, which is cut to 0x8A2C, that is -30164.
        key1 = (short) (RandomSource.nextKey() ^ 0x21e1);
        key2 = (short) (RandomSource.nextKey() ^ 0x3fbf);
        // The array is sized by the source's char count, but a surrogate pair fills one slot while
        // using two chars, so pos rather than the array length bounds the String built after the
        // loop.
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            codes[pos] = strategy.decodeChar(key1 + pos + strategy.shiftCode(codePoint) - key2);
            pos++;
        }
        configTextA = new String(codes, 0, pos);

        key1 = (short) (RandomSource.nextKey() ^ 0xcba);
        key2 = (short) (RandomSource.nextKey() ^ 0xc85);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            int shift = strategy.shiftCode(codePoint);
            // The shared table is read cyclically: with a 4-entry table, pos 5 uses entry 1. An
            // empty table would make pos % table.length throw ArithmeticException.
            table = KeyTable.codeTable;
            short tableKey = table[pos % table.length];
            codes[pos] = strategy.decodeChar((tableKey ^ (key1 + key1 + pos * key2)) + shift);
            pos++;
        }
        configTextB = new String(codes, 0, pos);

        key1 = (short) (RandomGenerator.getSeed() ^ 0x2027);
        key2 = (short) (RandomGenerator.getSeed() ^ 0x4f8b);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            // Multiplication binds tighter than XOR, so this is (pos * key2) ^ key1. For pos 2,
            // key2 3 and key1 5 that is 6 ^ 5 = 3, which is subtracted from the shifted code.
            codes[pos] = strategy.decodeChar(strategy.shiftCode(codePoint) - (pos * key2 ^ key1));
            pos++;
        }
        configTextC = new String(codes, 0, pos);

        seed = SeedState.loadCode();
        // The complement is applied after the XOR: a seed of 1 gives 0x7a8f, complemented to
        // 0xffff8570, which the short cast turns into -31376.
        configTextD = StringDecryptor.decryptIndexed("", (short) ~(seed ^ 0x7a8e));

        // The upper bits of 0xffffc75d vanish in the short cast, so only its low 16 bits, 0xc75d,
        // affect key1.
        key1 = (short) (SeedGenerator.getValue() ^ 0xffffc75d);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            // key1 is counted three times before pos is added; with key1 10 and pos 4, the amount
            // subtracted is 34.
            codes[pos] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key1 + key1 + key1 + pos));
            pos++;
        }
        configTextE = new String(codes, 0, pos);

        int seedF1 = MathSeedSource.nextSeedInt();
        int seedF2 = MathSeedSource.nextSeedInt();
        configTextF = StringDecoder.decodeText("", (short) (seedF1 ^ 0x2e48), (short) (seedF2 ^ 0x3221));

        key1 = (short) (PseudoRandom.getSeedInt() ^ 0xffffc643);
        key2 = (short) ~(PseudoRandom.getSeedInt() ^ 0x14ab);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            codes[pos] = strategy.decodeChar(key1 + pos + strategy.shiftCode(codePoint) + key2);
            pos++;
        }
        configTextG = new String(codes, 0, pos);

        seed = RandomGenerator.getSeed();
        configTextH = StringDecryptor.decryptAdded("", (short) (seed ^ 0x47d));

        key1 = (short) (MathSeedSource.nextSeedInt() ^ 0x274e);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            codes[pos] = strategy.decodeChar(key1 + pos + strategy.shiftCode(codePoint));
            pos++;
        }
        configTextI = new String(codes, 0, pos);

        key1 = (short) (SeedState.loadCode() ^ 0xffffb97b);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            codes[pos] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key1 + pos));
            pos++;
        }
        configTextJ = new String(codes, 0, pos);

        key1 = (short) (RandomGenerator.getSeed() ^ 0x67d5);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            // XOR with pos changes only the low bits of key1 from one position to the next; key1 6
            // at pos 3 subtracts 5.
            codes[pos] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key1 ^ pos));
            pos++;
        }
        configTextK = new String(codes, 0, pos);

        // The seed is drawn inside the argument, so this is the next RandomGenerator.getSeed()
        // call after the one used for configTextK.
        configTextL = KeyTable.decodeWithKey("", (short) (RandomGenerator.getSeed() ^ 0x337d));

        key1 = (short) (RandomGenerator.getSeed() ^ 0x4107);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            codes[pos] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key1 + key1 + pos));
            pos++;
        }
        configTextM = new String(codes, 0, pos);

        key1 = (short) (SeedState.loadCode() ^ 0xffff883b);
        key2 = (short) (SeedState.loadCode() ^ 0xffffd42a);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            int shift = strategy.shiftCode(codePoint);
            table = KeyTable.codeTable;
            short tableKey = table[pos % table.length];
            // Same cyclic table read as configTextB, but here the mixed value is subtracted from
            // the shift instead of having the shift added to it.
            codes[pos] = strategy.decodeChar(shift - (tableKey ^ (pos * key2 + key1)));
            pos++;
        }
        configTextN = new String(codes, 0, pos);

        key1 = (short) (BitUtil.seed() ^ 0x62fa);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            int shift = strategy.shiftCode(codePoint);
            codes[pos] = strategy.decodeChar(key1 + key1 + pos + shift);
            pos++;
        }
        configTextO = new String(codes, 0, pos);

        key1 = (short) (PseudoRandom.getSeedInt() ^ 0xffff8407);
        key2 = (short) ~(PseudoRandom.getSeedInt() ^ 0x44fa);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            // Evaluated left to right: the shift minus (key1 + pos), then key2 added. With shift
            // 100, key1 7, pos 1 and key2 3, the value is 95.
            codes[pos] = strategy.decodeChar(strategy.shiftCode(codePoint) - (key1 + pos) + key2);
            pos++;
        }
        configTextP = new String(codes, 0, pos);

        seed = RandomGenerator.getSeed();
        // Arguments are evaluated left to right, so the getSeed() call inside this call runs after
        // the one stored in seed.
        configTextQ = StringDecoder.decodeText("", (short) (seed ^ 0x5b79),
                (short) (RandomGenerator.getSeed() ^ 0x6a7));

        key1 = (short) (SeedState.loadCode() ^ 0xffffc706);
        codes = new int["".length()];
        cursor = new CharCursor("");
        pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
            int shift = strategy.shiftCode(codePoint);
            // The parentheses matter because + binds tighter than ^; without them, key1 would be
            // XORed with pos + shift.
            codes[pos] = strategy.decodeChar((key1 ^ pos) + shift);
            pos++;
        }
        configTextR = new String(codes, 0, pos);

        // key1 takes the first SeedGenerator.getValue() result, and the complemented second key
        // takes the next one.
        key1 = (short) (SeedGenerator.getValue() ^ 0xfffff61b);
        seed = SeedGenerator.getValue();
        configTextS = StringDecoder.decodeText("", key1, (short) ~(seed ^ 0x54df));
    }

}
