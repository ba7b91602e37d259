package app.ui;

public class MaskSeed {
    public static int current() { return SeedSource.nextSeedInt(); }
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
    public static int value() { return SeedSource.nextSeedInt(); }
}
