package app.ui;

public class MatchCipher {
    public static int seedIndex() { return SeedSource.nextSeedInt(); }
}
