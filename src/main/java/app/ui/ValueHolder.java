/*
 * Holds one mutable static double, which starts at zero.
 */
package app.ui;

public class ValueHolder {
    public static double scale = (double) 0;
}
