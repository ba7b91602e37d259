/*
 * Holds one shared static int counter that starts at zero and can be changed from any class.
 */
package app.ui;

public class Flags {
    public static int pendingCount = 0x0;
}
