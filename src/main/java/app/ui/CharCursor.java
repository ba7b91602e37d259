/*
 * Steps through a string one UTF-16 char per call and advances position each time. Callers check
 * hasNext first, because reading past the end throws.
 */
package app.ui;

public class CharCursor {
    public final String text;
    public int position;
    public final int length;

    public CharCursor(String text) {
        this.position = 0;
        this.text = text;
        this.length = text.length();
    }

    public int nextCodePoint() {
        char high = text.charAt(position++);
        // A surrogate pair comes back as two separate values, not as one code point.
        return 0xFFFF & high;
    }

    public boolean hasNext() {
        return position < length;
    }


}
