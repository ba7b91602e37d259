/*
 * Offers three string transforms that share one loop: each code point from a CharCursor is mapped
 * by its CharStrategy through shiftCode, reduced by an amount that depends on a short parameter
 * and the position, and mapped back with decodeChar. The methods differ only in the multiple of
 * the parameter that is subtracted.
 */
package app.ui;

public class KeyTable {
    public static short[] codeTable = {};

    /**
     * 문자 코드 해석: 각 문자 코드에서 (키 * 2 + 위치)를 뺍니다.
     */
    public static String decodeWithKey(String input, short key) {
        int length = input.length();
        // The output String is built from just the first position entries at the end, so unused
        // slots are ignored.
        int[] result = new int[length];
        int position = 0;

        CharCursor cursor = new CharCursor(input);
        while (cursor.hasNext()) {
            int codeNum = cursor.nextCodePoint();

            CharStrategy strategy = CharStrategy.forCodePoint(codeNum);
            codeNum = strategy.shiftCode(codeNum);

            // The short key is promoted to int before adding, so key 3 at position 2 subtracts 3 +
            // 3 + 2 = 8 with no short overflow.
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
            int codeNum = cursor.nextCodePoint();

            CharStrategy strategy = CharStrategy.forCodePoint(codeNum);
            codeNum = strategy.shiftCode(codeNum);

            // With counter 5, the first three code points are reduced by 5, 6 and 7.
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
            int codeNum = cursor.nextCodePoint();

            CharStrategy strategy = CharStrategy.forCodePoint(codeNum);
            codeNum = strategy.shiftCode(codeNum);

            int accumulated = seed + seed;

            // accumulated plus seed equals three times seed, so seed 4 at position 1 subtracts 4 +
            // 4 + 4 + 1 = 13.
            codeNum = codeNum - (accumulated + seed + position);
            result[position] = strategy.decodeChar(codeNum);

            position++;
        }

        return new String(result, 0, position);
    }

}
