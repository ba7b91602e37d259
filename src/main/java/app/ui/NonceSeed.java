package app.ui;

public class NonceSeed {
    public static int value() { return SeedSource.nextSeedInt(); }
}
