package app.ui;

public class SeedProvider3 {
    public static int getValue() { return SeedGenerator.getValue(); }
}
