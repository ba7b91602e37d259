/*
 * Static defaults; Defaults' static initializer resets name to an empty string.
 */
package app.ui;

public class StaticValues {
    public static double amount = 0.0;
    public static String name = "";
}
