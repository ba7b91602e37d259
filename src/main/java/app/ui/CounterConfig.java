/*
 * Holds one mutable static int, shared process-wide, starting at zero.
 */
package app.ui;

public class CounterConfig {
    public static int count = 0;
}
