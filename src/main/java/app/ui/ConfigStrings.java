/*
 * Builds five string constants once, at class initialisation, by decoding embedded text with
 * 16-bit keys mixed from runtime seed sources; four use shared decoder helpers, the fifth an
 * inline per-character loop.
 */
package app.ui;

public class ConfigStrings {

    public static final String primaryLabel;

    public static final String secondaryLabel;

    public static final String tertiaryLabel;

    public static final String quaternaryLabel;

    public static final String quinaryLabel;

    static {
        int primarySeed = SeedState.loadCode();
        // Since ~-16018 equals 0x3e91, the mask expression reduces to ~(primarySeed ^ 0x3e91),
        // truncated to 16 bits.
        primaryLabel = StringDecryptor.decryptIndexed("", (short) (~-16018 & primarySeed | ~primarySeed & ~0x3e91));
        int secondarySeed = RandomSource.nextKey();
        secondaryLabel = KeyTable.decodeWithAccumulator("", (short) ((secondarySeed | 0x4689) & (~secondarySeed | ~18057)));
        short tertiaryKey = (short) (RandomGenerator.getSeed() ^ 0x1976);
        int tertiarySeed = RandomGenerator.getSeed();
        tertiaryLabel = StringDecoder.decodeText("", tertiaryKey, (short) (~25228 & tertiarySeed | ~tertiarySeed & 0x628c));
        int quaternarySeed = SeedGenerator.getValue();
        quaternaryLabel = StringCipher.decodeAddMask("", (short) (~-24910 & quaternarySeed | ~quaternarySeed & ~0x614d), (short) (SeedGenerator.getValue() ^ 0xffffeae7));
        int quinarySeed = MathSeedSource.nextSeedInt();
        short quinaryKey = (short) (~23212 & quinarySeed | ~quinarySeed & 0x5aac);
        int[] chars = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(code);
            int shifted = strategy.shiftCode(code);
            int sum = quinaryKey;
            int carry = quinaryKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The carry loop above doubles the key, so keyed is three times quinaryKey.
            int keyed = sum + quinaryKey;
            // (a & b) + (a | b) equals a + b, so offset is 3 * key + index; e.g. key 2 at index 4
            // gives 10.
            int offset = (keyed & length) + (keyed | length);
            chars[length] = strategy.decodeChar((offset & shifted) + (offset | shifted));
            // Carry-add of 1: advances length by one, so it serves as the write index for the next
            // character.
            int increment = 1;
            while (increment != 0) {
                int partial = length ^ increment;
                increment = (length & increment) << 1;
                length = partial;
            }
        }
        quinaryLabel = new String(chars, 0, length);
    }

}
