package app.ui;

public class KeyStringsC extends StringCipher {
}
