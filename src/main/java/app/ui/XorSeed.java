package app.ui;

public class XorSeed {
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
    public static int value() { return SeedSource.nextSeedInt(); }
}
