package app.ui;

public class KeySource {
    public static int nextValue() { return SeedSource.nextSeedInt(); }
}
