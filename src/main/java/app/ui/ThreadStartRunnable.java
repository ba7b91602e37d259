/*
 * Runnable that, when its coded case is selected, starts the drawable held by an
 * AnimationEndCallback.
 */
package app.ui;

public class ThreadStartRunnable implements Runnable {

    public final AnimationEndCallback owner;

    public ThreadStartRunnable(AnimationEndCallback owner) {
        this.owner = owner;
    }

    private Object runStart(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 0x6B1: {
                // owner.drawable is read when the task runs, not at construction, so the drawable
                // in place at that moment is the one started.
                owner.drawable.start();
                return null;
            }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return runStart(code, args);
    }

    @Override
    public void run() {
        runStart(0x27F36);
    }
}
