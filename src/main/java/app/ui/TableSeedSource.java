package app.ui;

public class TableSeedSource {
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
}
