/*
 * Keeps a single process-wide scale value in a public static field that any class may overwrite.
 */
package app.ui;

public class ScaleHolder2 {
    public static double scale = 0.0;
}
