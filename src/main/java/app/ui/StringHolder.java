/*
 * Holds a single mutable static string, shared process-wide and initially empty.
 */
package app.ui;

public class StringHolder {

    public static String text = "";

}
