/*
 * Holds one mutable static double, shared process-wide, defaulting to 0.0.
 */
package app.ui;

public class ScaleConfig {
    public static double scale = 0.0;
}
