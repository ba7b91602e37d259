/*
 * Maps code points 0x800..0xFFFF to 0..0xF7FF by subtracting 0x800, and back by adding it. Any
 * shifted value is first wrapped modulo 0xF800, so decodeChar(shiftCode(c)) equals c for each
 * in-range c.
 */
package app.ui;

public final class ThreeByteStrategy extends CharStrategy {
    public static final int supplementaryStart = 0x1_00_00;
    public static final int planeMask = 0xF8_00;
    public static final int lowBound = 0x8_00;

    public static int safeRemainder(int i, int n) {
        // Java's % keeps the dividend's sign, so a single +n repairs it: -1 % 0xF800 is -1, and
        // lifted it becomes 0xF7FF, which decodes to 0xFFFF.
        int r = i % n;
        if (r < 0) {
            r = r + n;
        }
        return r;
    }

    @Override
    public boolean isInRange(int c) {
        if (c < lowBound) {
            return false;
        }
        return c < supplementaryStart;
    }

    @Override
    public int shiftCode(int c) {
        return c + 0xFF_FF_F8_00;
    }

    @Override
    public int width() {
        return planeMask;
    }

    @Override
    public int decodeChar(int shiftedCodePoint) {
        int r = safeRemainder(shiftedCodePoint, planeMask);
        return (r + lowBound);
    }
}
