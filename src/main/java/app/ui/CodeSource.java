package app.ui;

public class CodeSource {
    public static int getCode() { return SeedSource.nextSeedInt(); }
}
