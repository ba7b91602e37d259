package app.ui;

public class CharSeed {
    public static int value() { return SeedSource.nextSeedInt(); }
}
