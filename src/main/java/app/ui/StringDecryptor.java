/*
 * Decodes an encoded string one code point at a time. CharCursor walks the input, and CharStrategy
 * maps each code point to a working value and back. The methods differ only in the per-index
 * offset they apply. Several build sums with a carry loop that matches int + exactly, including
 * wraparound.
 */
package app.ui;

// 文字列の復号
public class StringDecryptor {

    public static String decryptSimple(String encoded, short key) {
        // The buffer is sized by UTF-16 length, which is never less than the code point count, so
        // only the first i entries form the result.
        int[] buf = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strat = CharStrategy.forCodePoint(ch);
            int code = strat.shiftCode(ch);

            // key + i をビット演算で加算
            int result = key;
            int temp = i;
            // Carry loop: XOR adds without carries and the shifted AND supplies them. Example with
            // key 5 and i 3: 6 carry 2, then 4 carry 4, then 0 carry 8, then 8 carry 0, giving 8.
            while (temp != 0) {
                int t = (result & temp) << 1;
                result ^= temp;
                temp = t;
            }

            buf[i++] = strat.decodeChar(result + code);
        }
        return new String(buf, 0, i);
    }

    public static String decryptIndexed(String encoded, short factor) {
        int[] buf = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strat = CharStrategy.forCodePoint(ch);
            int code = strat.shiftCode(ch);

            short[] table = KeyTable.codeTable;
            // The mask cycles through codeTable by index, so input longer than the table reuses
            // masks from its start. An empty table would throw ArithmeticException here.
            short mask = table[i % table.length];

            // factor + factor + i をビット演算で加算
            int result = factor;
            int temp = factor;
            while (temp != 0) {
                int t = (result & temp) << 1;
                result ^= temp;
                temp = t;
            }
            temp = i;
            while (temp != 0) {
                int t = (result & temp) << 1;
                result ^= temp;
                temp = t;
            }

            // The mask is XORed with factor + factor + i before the shifted code is added.
            buf[i++] = strat.decodeChar((mask ^ result) + code);
        }
        return new String(buf, 0, i);
    }

    public static String decryptShifted(String encoded, short shift) {
        int[] buf = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strat = CharStrategy.forCodePoint(ch);

            // The offset is shift XOR index and is subtracted. For example, shift 4 gives 5 at i 1
            // and 0 at i 4.
            int codeVal = shift ^ i;
            int val = strat.shiftCode(ch) - codeVal;

            buf[i] = strat.decodeChar(val);
            i++;
        }
        return new String(buf, 0, i);
    }

    public static String decryptAdded(String encoded, short key) {
        int[] buf = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strat = CharStrategy.forCodePoint(ch);
            int code = strat.shiftCode(ch);

            // key + key をビット演算で加算
            int result = key;
            int temp = key;
            while (temp != 0) {
                int t = (result & temp) << 1;
                result ^= temp;
                temp = t;
            }

            // The carry loop already yields key + key, so the offset is 3 * key + i. For example,
            // key 2 at i 1 gives 7.
            int val = result + key + i;

            buf[i++] = strat.decodeChar(val + code);
        }
        return new String(buf, 0, i);
    }

    public static String decryptMultiplied(String encoded, short key, short step) {
        int[] buf = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strat = CharStrategy.forCodePoint(ch);
            int code = strat.shiftCode(ch);

            short[] table = KeyTable.codeTable;
            short mask = table[i % table.length];

            // i * step + key
            int res = i * step;
            int temp = key;
            while (temp != 0) {
                int t = (res & temp) << 1;
                res ^= temp;
                temp = t;
            }

            buf[i] = strat.decodeChar(code - (mask ^ res));
            i++;
        }
        return new String(buf, 0, i);
    }

}
