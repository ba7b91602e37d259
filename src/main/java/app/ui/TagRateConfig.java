/*
 * Two mutable static fields, a double rate and a String tag, shared process-wide.
 */
package app.ui;

public class TagRateConfig {
    public static double rate = 0.0;
    public static String tag = "";
}
