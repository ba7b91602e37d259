package app.ui;

public class ChainGen {
    public static int timingSalt() { return SeedSource.nextSeedInt(); }
}
