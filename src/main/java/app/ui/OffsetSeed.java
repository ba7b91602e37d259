package app.ui;

public class OffsetSeed {
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
    public static int value() { return SeedSource.nextSeedInt(); }
}
