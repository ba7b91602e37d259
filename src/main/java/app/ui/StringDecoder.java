/*
 * Decodes text one code point at a time, subtracting param1 + position + param2 from each shifted
 * code before mapping it back to a character.
 */
package app.ui;

public class StringDecoder {

    public static String decodeText(String encoded, short param1, short param2) {
        {
            // Sized by UTF-16 length, which no code-point count can exceed.
            int[] decodedChars = new int[encoded.length()];
            int decodedLength = 0;
            CharCursor cursor = new CharCursor(encoded);
            while (cursor.hasNext()) {
                int decodedCode = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(decodedCode);
                decodedCode = strategy.shiftCode(decodedCode);
                int index = decodedLength;
                int secondParam = param1;
                // Carry-propagating add: XOR is the sum without carries, AND shifted left is the
                // carry, repeated until no carry remains, giving param1 + index.
                while (index != 0) {
                    int temp = secondParam ^ index;
                    index = (secondParam & index) << 1;
                    secondParam = temp;
                }
                index = secondParam;
                secondParam = param2;
                while (index != 0) {
                    int temp = secondParam ^ index;
                    index = (secondParam & index) << 1;
                    secondParam = temp;
                }
                // Example: param1 3 and param2 4 at position 2 subtract 9.
                decodedChars[decodedLength] = strategy.decodeChar(decodedCode - secondParam);
                int carry = 1;
                while (carry != 0) {
                    int temp = decodedLength ^ carry;
                    carry = (decodedLength & carry) << 1;
                    decodedLength = temp;
                }
            }
            return new String(decodedChars, 0, decodedLength);
        }
    }

}
