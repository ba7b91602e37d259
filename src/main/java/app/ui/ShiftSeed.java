package app.ui;

public class ShiftSeed {
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
    public static int value() { return SeedSource.nextSeedInt(); }
}
