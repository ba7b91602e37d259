package app.ui;

public class PadSeed {
    public static int value() { return SeedSource.nextSeedInt(); }
}
