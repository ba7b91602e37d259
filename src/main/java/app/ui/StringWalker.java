package app.ui;

public class StringWalker extends CharCursor {
    public StringWalker(String text) { super(text); }
}
