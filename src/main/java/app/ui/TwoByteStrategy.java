/*
 * Shifts 0 to 0 and 128..2047 to 1..1920 by subtracting 127, and decodes any int by its remainder
 * modulo 1921, so each in-range code point survives a shift and decode unchanged.
 */
package app.ui;

/**
 * Maps 0 and the code points 128..2047 onto a 1921-wide range.
 */
public final class TwoByteStrategy extends CharStrategy {
   public static final int MODULUS = 1921;
   public static final int OFFSET = 127;
   public static final int MAX_CODE = 2048;

   @Override
   public int decodeChar(int shifted) {
      int rem = shifted % MODULUS;
      // A remainder of 0, for example from 1921 or -1921, decodes to 0 rather than to 127.
      if (rem == 0) {
         return 0;
      }
      // fold negative remainders back into range
      return (rem < 0 ? rem + MODULUS : rem) + OFFSET;
   }

   @Override
   public int shiftCode(int originalP) {
      if (originalP == 0) {
         return 0;
      }
      return originalP - OFFSET;
   }


   @Override
   public int width() { return MODULUS; }

   @Override
   public boolean isInRange(int p)   {
      return p >= 0 && (p <= 0 || p >= 128) && p < MAX_CODE;
   }
}
