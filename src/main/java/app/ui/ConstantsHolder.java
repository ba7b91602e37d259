/*
 * Holds mutable static values shared process-wide, starting at zero or empty.
 */
package app.ui;

public class ConstantsHolder {

    public static int count = 0;
    public static double rate = 0;
    public static String name = "";

}
