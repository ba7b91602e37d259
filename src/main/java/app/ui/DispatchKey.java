package app.ui;

public class DispatchKey {
    public static int get() { return SeedSource.nextSeedInt(); }
    public static int value() { return SeedSource.nextSeedInt(); }
}
