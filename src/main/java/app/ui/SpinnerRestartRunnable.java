/*
 * Calls start() on the drawable field of its SpinnerAnimationCallback each time it runs; the
 * callback is fixed at construction.
 */
package app.ui;

/**
 * Runnable to start the loading animation
 */
public class SpinnerRestartRunnable implements Runnable {
    public final SpinnerAnimationCallback callback;

    public SpinnerRestartRunnable(SpinnerAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.drawable.start();
    }
}
