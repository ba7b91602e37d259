/*
 * Holds two public mutable static fields, a double and a string, that any code can read or
 * overwrite.
 */
package app.ui;

public class ConfigHolder {
    public static double scale = 0.0d;
    public static String label = "";
}
