package app.ui;

public class StringCursor extends CharCursor {
    public StringCursor(String text) { super(text); }
}
