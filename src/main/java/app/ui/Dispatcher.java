/*
 * Single entry point that routes an integer event code together with its arguments.
 */
package app.ui;

public interface Dispatcher {
    Object dispatch(int event, Object... args);
}
