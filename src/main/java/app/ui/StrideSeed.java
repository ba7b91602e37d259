package app.ui;

public class StrideSeed {
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
}
