/*
 * Integer result codes shared as named constants; the names carry only their values.
 */
package app.ui;

/**
 * Result codes.
 */
public class ResultCodes {
    public static final int CODE_0 = 0;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;

    public static final int CODE_8 = 8;
    /**
     * Same value as CODE_101, so the two cannot both label cases in one switch.
     */
    public static final int CODE_101_ALT = 101;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_100 = 100;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_201 = 201;
}
