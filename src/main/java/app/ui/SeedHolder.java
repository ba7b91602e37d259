package app.ui;

public class SeedHolder {
    public static int getSeed() { return RandomGenerator.getSeed(); }
}
