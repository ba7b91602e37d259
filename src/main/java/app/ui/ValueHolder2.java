/*
 * Holds one mutable static double shared across the whole process, starting at 0.0.
 */
package app.ui;

public class ValueHolder2 {
    public static double value = 0.0;
}
