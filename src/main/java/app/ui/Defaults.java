/*
 * Resets Counter.count, ratio and StaticValues.name when the class is first initialized.
 */
package app.ui;

public class Defaults {
    public static int counter;
    public static String label;
    public static float ratio;

    static {
        Counter.count = 0;
        ratio = 0.0F;
        StaticValues.name = "";
    }
}
