package app.ui;

public class SeedProvider2 {
    public static int getSeedInt() { return PseudoRandom.getSeedInt(); }
}
