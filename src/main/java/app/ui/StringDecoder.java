package app.ui;

public class StringDecoder {

    public static String decodeText(String encoded, short param1, short param2) {
        {
            int[] decodedChars = new int[encoded.length()];
            int decodedLength = 0;
            CharCursor cursor = new CharCursor(encoded);
            while (cursor.hasNext()) {
                int decodedCode = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(decodedCode);
                decodedCode = strategy.shiftCode(decodedCode);
                int index = decodedLength;
                int secondParam = param1;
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

    public static short[] KEYS = KeyTable.codeTable;
    public static String decodeOffset(String s, short k) { return KeyTable.decodeWithCounter(s, k); }
    public static String addDecode(String s, short k1, short k2) { return StringCipher.decodeAddMask(s, k1, k2); }
    public static String decodeAdded(String s, short k1, short k2) { return StringCipher.decodeAddMask(s, k1, k2); }
    public static String decodeWithAddSum(String s, short k1, short k2) { return StringCipher.decodeAddMask(s, k1, k2); }
    public static String decodeMasked(String s, short k1, short k2) { return StringCipher.decodeNegatedMask(s, k1, k2); }
    public static String maskDecode(String s, short k1, short k2) { return StringCipher.decodeNegatedMask(s, k1, k2); }
    public static String decodeSubtractChain(String s, short k1, short k2) { return StringCipher.decodeSubtractChain(s, k1, k2); }
    public static String subDecode(String s, short k1, short k2) { return StringCipher.decodeSubtractChain(s, k1, k2); }
    public static String sumDecode(String s, short k) { return StringCipher.decodeSum(s, k); }
    public static String xorDecode(String s, short k) { return StringCipher.decodeXorAdd(s, k); }
    public static String decode(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String transDecode(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String decodeMultiplied(String s, short k1, short k2) { return StringDecryptor.decryptMultiplied(s, k1, k2); }
    public static String decode(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
    public static String decodeSimple(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
    public static String reveal(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
