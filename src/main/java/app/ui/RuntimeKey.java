package app.ui;

public class RuntimeKey {
    public static int value() { return SeedSource.nextSeedInt(); }
}
