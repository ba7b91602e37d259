package app.ui;

public class SaltSeed {
    public static int value() { return SeedSource.nextSeedInt(); }
}
