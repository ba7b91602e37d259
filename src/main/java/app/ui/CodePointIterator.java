package app.ui;

public class CodePointIterator extends CharCursor {
    public CodePointIterator(String text) { super(text); }
}
