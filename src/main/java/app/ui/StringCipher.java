/*
 * Every decoder follows the same pass: CharCursor walks the input by code point, and
 * CharStrategy.forCodePoint picks a codec for each one. The codec's shiftCode value is combined
 * with a key term built from the short keys and the output position, and decodeChar maps the sum
 * back. Only decodeSubtract and decodeWithStride also mix in an entry of KeyTable.codeTable,
 * wrapped by position. Shorts are widened to int, so sums such as keyA + keyA never overflow a
 * short.
 */
package app.ui;

/**
 * Decodes obfuscated strings code point by code point, using keys that
 * depend on the position of each code point.
 */
public class StringCipher {

   /* ── Data members ─────────────────────────────────────────────────── */

   public static double scratch = 0.0D;

   /* ── Decoders ────────────────────────────────────────────────────── */

   public static String decodeXorMultiply(String raw, short keyA, short keyB) {
      // The raw.length() UTF-16 units bound the number of code points, so the buffer cannot
      // overflow. Only the first pos slots become the string.
      final int[] buf = new int[raw.length()];
      final CharCursor ci = new CharCursor(raw);
      int pos = 0;

      while (ci.hasNext()) {
         int cp = ci.nextCodePoint();
         CharStrategy chosen = CharStrategy.forCodePoint(cp);
         // For example, with keyA 5 and keyB 3 at position 2, the key term is 5 ^ 6, which is 3.
         int raw6 = chosen.shiftCode(cp);

         // (pos * keyB) ^ keyA is added to the shifted code
         buf[pos] = chosen.decodeChar(
               (keyA ^ (pos * keyB)) + raw6);

         pos += 1;
      }

      return new String(buf, 0, pos);
   }

   /**
    * This adds salt + idx + offset to each shifted code, for example 10 + 1 + 4 = 15 at the second
    * code point.
    */
   public static String decodeAddMask(String s, short salt, short offset) {
      final int[] out = new int[s.length()];
      final CharCursor scan = new CharCursor(s);
      int idx = 0;

      while (scan.hasNext()) {
         int point = scan.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(point);
         int raw4 = codec.shiftCode(point);

         // (salt + idx) + shifted code + offset
         out[idx] = codec.decodeChar(
               (salt + idx) + raw4 + offset);

         idx += 1;
      }

      return new String(out, 0, idx);
   }

   /**
    * The key term flips salt bits by position, for example 4 ^ 1 = 5 at idx 1 and 4 ^ 4 = 0 at idx
    * 4.
    */
   public static String decodeXorAdd(String s, short salt) {
      final int[] out = new int[s.length()];
      final CharCursor scan = new CharCursor(s);
      int idx = 0;

      while (scan.hasNext()) {
         int point = scan.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(point);

         out[idx] = codec.decodeChar(
               (salt ^ idx) + codec.shiftCode(point));

         idx += 1;
      }

      return new String(out, 0, idx);
   }

   public static String decodeSum(String raw, short keyA) {
      final int[] buf = new int[raw.length()];
      final CharCursor cursor = new CharCursor(raw);
      int pos = 0;

      while (cursor.hasNext()) {
         int cp = cursor.nextCodePoint();
         CharStrategy matched = CharStrategy.forCodePoint(cp);
         int raw5 = matched.shiftCode(cp);

         // key + key + position is added to the shifted code
         buf[pos] = matched.decodeChar(keyA + keyA + pos + raw5);

         // (a & 1) + (a | 1) always equals a + 1, for example 2 becomes 0 + 3 = 3.
         pos = (pos & 1) + (pos | 1);
      }

      return new String(buf, 0, pos);
   }

   /**
    * The term is subtracted rather than added, which mirrors decodeWithStride. An empty
    * KeyTable.codeTable would make the modulo throw ArithmeticException.
    */
   public static String decodeSubtract(String s, short salt) {
      final int[] out = new int[s.length()];
      final CharCursor scan = new CharCursor(s);
      int idx = 0;

      while (scan.hasNext()) {
         int point = scan.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(point);

         // Subtract (table entry ^ (salt + idx)) then apply strategy inverse
         out[idx] = codec.decodeChar(codec.shiftCode(point)
               - (KeyTable.codeTable[idx % KeyTable.codeTable.length] ^ (salt + idx)));

         idx += 1;
      }

      return new String(out, 0, idx);
   }

   // ── decodeNegatedMask ─────────────────────────────────────

   public static String decodeNegatedMask(String raw, short keyA, short keyB) {
      final int[] buf = new int[raw.length()];
      final CharCursor cursor = new CharCursor(raw);
      int pos = 0;

      while (cursor.hasNext()) {
         int cp = cursor.nextCodePoint();
         CharStrategy matched = CharStrategy.forCodePoint(cp);
         int raw3 = matched.shiftCode(cp);

         // Full XOR expanded as (A & ~B) | (~A & B)
         buf[pos] = matched.decodeChar(
               raw3 - (((keyB * pos) & ~keyA) | (~(keyB * pos) & keyA)));

         pos += 1;
      }

      return new String(buf, 0, pos);
   }

   // ── decodeOffset ─────────────────────────────────────────────

   public static String decodeOffset(String s, short salt, short offset) {
      final int[] buf = new int[s.length()];
      final CharCursor iter = new CharCursor(s);
      int i = 0;

      while (iter.hasNext()) {
         int codePoint = iter.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(codePoint);

         // (salt + i) + shifted code - offset
         buf[i] = codec.decodeChar(
               (salt & i) + (salt | i) + codec.shiftCode(codePoint) - offset);

         // Bitwise index advance: (i & 1) + (i | 1)
         i = (i & 1) + (i | 1);
      }

      return new String(buf, 0, i);
   }

   // ── decodeSubtractChain ────────────────────────────────────

   public static String decodeSubtractChain(String raw, short keyA, short keyB) {
      final int[] buf = new int[raw.length()];
      final CharCursor iter = new CharCursor(raw);
      int i = 0;

      while (iter.hasNext()) {
         int codePoint = iter.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(codePoint);
         int raw7 = codec.shiftCode(codePoint);

         // raw - (keyA + i) + keyB
         buf[i] = codec.decodeChar(
               raw7 - (keyA + i) + keyB);

         // i = i + 1
         i += 1;
      }

      return new String(buf, 0, i);
   }

   // ── decodeWithStride ─────────────────────────────

   public static String decodeWithStride(String s, short salt, short stride) {
      final int[] out = new int[s.length()];
      final CharCursor scan = new CharCursor(s);
      int idx = 0;

      while (scan.hasNext()) {
         int point = scan.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(point);
         int raw6 = codec.shiftCode(point);

         // (table entry ^ (2 * salt + idx * stride)) added to the shifted code
         out[idx] = codec.decodeChar(
               (KeyTable.codeTable[idx % KeyTable.codeTable.length]
                     ^ ((salt & salt) + (salt | salt) + idx * stride)) + raw6);

         // bitwise index advance: (idx & 1) + (idx | 1)
         idx = (idx & 1) + (idx | 1);
      }

      return new String(out, 0, idx);
   }

    /**
     * This holds the same array reference as KeyTable.codeTable, so writes through either name are
     * seen by both.
     */
    public static short[] codeTable = KeyTable.codeTable;
}
