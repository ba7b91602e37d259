package app.ui;

public class ConfigSeed {
    public static int loadCode() { return SeedState.loadCode(); }
    public static int nextKey() { return RandomSource.nextKey(); }
}
