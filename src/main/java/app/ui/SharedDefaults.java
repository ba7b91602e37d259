/*
 * Mutable static label and ratio shared across the process, with blank and zero defaults.
 */
package app.ui;

public class SharedDefaults {
    public static String label = "";
    public static double ratio = 0d;
}
