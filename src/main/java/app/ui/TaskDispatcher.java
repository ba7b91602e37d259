package app.ui;

/**
 * Runs the call selected by a code with the given arguments.
 */
public interface TaskDispatcher {
    Object dispatch(int cmd, Object... args);
}
