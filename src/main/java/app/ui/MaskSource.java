package app.ui;

public class MaskSource {
    public static int current() { return SeedSource.nextSeedInt(); }
}
