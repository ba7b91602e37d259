/*
 * Holds two mutable static values, a ratio and a count, shared by the whole process.
 */
package app.ui;

public class Counters {
    public static double ratio;
    public static int count;
}
