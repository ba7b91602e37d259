package app.ui;

public class YieldCipher {
    public static int rotation() { return SeedSource.nextSeedInt(); }
}
