package app.ui;

public class ShiftSource {
    public static int current() { return SeedSource.nextSeedInt(); }
}
