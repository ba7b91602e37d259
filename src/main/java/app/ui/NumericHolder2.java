/*
 * Holds a shared static ratio and counter, both starting at zero.
 */
package app.ui;

public class NumericHolder2 {

    public static double ratio = 0;

    public static int counter = 0;

}
