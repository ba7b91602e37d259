/*
 * Keeps a process-wide scale value and label in public static fields that any class can overwrite.
 */
package app.ui;

public class ConfigHolder2 {
    public static double scale = 0.0;
    public static String label = "";
}
