package app.ui;

public class SeedProvider5 {
    public static int seed() { return BitUtil.seed(); }
}
