package app.ui;

public class SeedProvider4 {
    public static int getSeed() { return RandomGenerator.getSeed(); }
}
