package app.ui;

public class CodeGen {
    public static int codeAt() { return SeedSource.nextSeedInt(); }
}
