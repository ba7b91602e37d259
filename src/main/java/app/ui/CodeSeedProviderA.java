package app.ui;

public class CodeSeedProviderA {
    public static int nextSeedInt() { return SeedSource.nextSeedInt(); }
}
