package app.ui;

public class EnvironmentSeed {
    public static int loadCode() { return SeedState.loadCode(); }
}
