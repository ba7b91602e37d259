/*
 * Holds mutable static values shared process-wide, starting empty or zero.
 */
package app.ui;

public class NumericHolder {

    public static String label = "";
    public static double ratio = 0;

}
