package app.ui;

public class CodePointReader extends CharCursor {
    public CodePointReader(String text) { super(text); }
}
