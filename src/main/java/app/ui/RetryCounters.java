/*
 * Holds a shared static int and a shared static double, both starting at zero, with no behavior.
 */
package app.ui;

public class RetryCounters {
    public static int index = 0x0;
    public static double ratio = 0.0D;
}
