package app.ui;

// The strategy names the decoders use: every one of them is a CharStrategy.
public abstract class CharDecoder {
    public static CharStrategy forCodePoint(int codePoint) { return CharStrategy.forCodePoint(codePoint); }
    public static CharStrategy of(int codePoint) { return CharStrategy.forCodePoint(codePoint); }
    public static CharStrategy forChar(int codePoint) { return CharStrategy.forCodePoint(codePoint); }
    public static CharStrategy get(int codePoint) { return CharStrategy.forCodePoint(codePoint); }
    public static String decode(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }

    public abstract int shiftCode(int code);

    public abstract int decodeChar(int code);

    public int toValue(int code) { return shiftCode(code); }
    public int toCode(int code) { return shiftCode(code); }
    public int toOffset(int code) { return shiftCode(code); }
    public int toIndex(int code) { return shiftCode(code); }
    public int codeOf(int code) { return shiftCode(code); }
    public int toInt(int code) { return shiftCode(code); }
    public int decode(int code) { return shiftCode(code); }
    public int fromValue(int code) { return decodeChar(code); }
    public int fromCode(int code) { return decodeChar(code); }
    public int fromOffset(int code) { return decodeChar(code); }
    public int fromIndex(int code) { return decodeChar(code); }
    public int charOf(int code) { return decodeChar(code); }
    public int toChar(int code) { return decodeChar(code); }
    public int encode(int code) { return decodeChar(code); }
}
