package app.ui;

public class SeedProvider6 {
    public static int nextKey() { return RandomSource.nextKey(); }
}
