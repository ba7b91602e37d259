package app.ui;

public class HashSeed {
    public static int nextKey() { return RandomSource.nextKey(); }
}
