package app.ui;

public class SeedProvider {
    public static int getSeed() { return RandomGenerator.getSeed(); }
    public static int getSeedInt() { return PseudoRandom.getSeedInt(); }
    public static int getValue() { return SeedGenerator.getValue(); }
}
