package app.ui;

public class CodeTable {
    public static short[] values = KeyTable.codeTable;
}
