package app.ui;

public class KeyTable {
    public static short[] codeTable = {};

    /**
     * 문자 코드 해석: 각 문자 코드에서 (키 * 2 + 위치)를 뺍니다.
     */
    public static String decodeWithKey(String input, short key) {
        int length = input.length();
        int[] result = new int[length];
        int position = 0;

        CharCursor cursor = new CharCursor(input);
        while (cursor.hasNext()) {
            int codeNum = cursor.next();

            CharStrategy strategy = CharStrategy.forCodePoint(codeNum);
            codeNum = strategy.shiftCode(codeNum);

            codeNum = codeNum - (key + key + position);
            result[position] = strategy.decodeChar(codeNum);

            position++;
        }

        return new String(result, 0, position);
    }

    /**
     * 문자 코드 해석: 각 문자 코드에서 (키 + 위치)를 뺍니다.
     */
    public static String decodeWithCounter(String input, short counter) {
        int length = input.length();
        int[] result = new int[length];
        int position = 0;

        CharCursor cursor = new CharCursor(input);
        while (cursor.hasNext()) {
            int codeNum = cursor.next();

            CharStrategy strategy = CharStrategy.forCodePoint(codeNum);
            codeNum = strategy.shiftCode(codeNum);

            codeNum = codeNum - (counter + position);
            result[position] = strategy.decodeChar(codeNum);
            position++;
        }

        return new String(result, 0, position);
    }

    /**
     * 문자 코드 해석: 각 문자 코드에서 (키 * 3 + 위치)를 뺍니다.
     */
    public static String decodeWithAccumulator(String input, short seed) {
        int length = input.length();
        int[] result = new int[length];
        int position = 0;

        CharCursor cursor = new CharCursor(input);
        while (cursor.hasNext()) {
            int codeNum = cursor.next();

            CharStrategy strategy = CharStrategy.forCodePoint(codeNum);
            codeNum = strategy.shiftCode(codeNum);

            int accumulated = seed + seed;

            codeNum = codeNum - (accumulated + seed + position);
            result[position] = strategy.decodeChar(codeNum);

            position++;
        }

        return new String(result, 0, position);
    }

    public static short[] keys = KeyTable.codeTable;
    public static short[] MASK = KeyTable.codeTable;
    public static short[] SHIFTS = KeyTable.codeTable;
    public static String decodeEntry(String s, short k) { return KeyTable.decodeWithAccumulator(s, k); }
    public static String decodeWithSum(String s, short k) { return KeyTable.decodeWithAccumulator(s, k); }
    public static String decodeWithIndex(String s, short k) { return KeyTable.decodeWithCounter(s, k); }
    public static String decodeWithCarry(String s, short k) { return KeyTable.decodeWithKey(s, k); }
    public static String decodeMasked(String s, short k) { return StringCipher.decodeSubtract(s, k); }
    public static String decodeWithStride(String s, short k1, short k2) { return StringCipher.decodeWithStride(s, k1, k2); }
    public static String decodeXor(String s, short k) { return StringCipher.decodeXorAdd(s, k); }
    public static String decodeShift(String s, short k) { return StringDecryptor.decryptShifted(s, k); }
    public static String decode(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
