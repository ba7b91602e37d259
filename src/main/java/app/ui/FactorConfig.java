/*
 * Holds one mutable static double, shared process-wide, defaulting to 0.0.
 */
package app.ui;

public class FactorConfig {
    public static double factor = 0.0;
}
