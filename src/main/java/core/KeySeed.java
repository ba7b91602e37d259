package core;

import app.ui.SeedSource;

public class KeySeed {
    public static int current() { return SeedSource.nextSeedInt(); }
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
    public static int value() { return SeedSource.nextSeedInt(); }
}
