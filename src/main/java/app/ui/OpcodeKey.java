package app.ui;

public class OpcodeKey {
    public static int get() { return SeedSource.nextSeedInt(); }
}
