/*
 * Holds one public mutable static int, starting at zero, that any code can change.
 */
package app.ui;

public class ServiceState {
    public static int status = 0;
}
