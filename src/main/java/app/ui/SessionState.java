/*
 * Mutable static counter, weight and token shared across the process, with zero and blank
 * defaults.
 */
package app.ui;

public class SessionState {
    public static int counter = 0;
    public static double weight = 0d;
    public static String token = "";
}
