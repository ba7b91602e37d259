/*
 * Holds one mutable static double, shared process-wide, defaulting to 0.0.
 */
package app.ui;

public class WeightConfig {
    public static double weight = 0.0;
}
