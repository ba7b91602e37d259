package app.ui;

/**
 * Runnable to start the loading animation
 */
public class ServiceStarter implements Runnable {
    public final SpinnerAnimationCallback worker;

    public ServiceStarter(SpinnerAnimationCallback worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.drawable.start();
    }
}
