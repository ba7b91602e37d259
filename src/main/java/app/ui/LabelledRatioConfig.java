/*
 * Two mutable static fields, a double ratio and a String label, shared process-wide.
 */
package app.ui;

public class LabelledRatioConfig {
    public static double ratio = 0.0;
    public static String label = "";
}
