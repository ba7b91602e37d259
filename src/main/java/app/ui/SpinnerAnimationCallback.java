/*
 * Animation callback that, when its animated vector drawable finishes, posts a
 * SpinnerRestartRunnable built from this callback onto the image view's message queue. The
 * follow-up therefore runs on the UI thread after this callback returns.
 */
package app.ui;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SpinnerAnimationCallback extends Animatable2.AnimationCallback
{
    public final DialogShowListener owner;
    public final ImageView imageView;
    public final AnimatedVectorDrawable drawable;

    public SpinnerAnimationCallback(DialogShowListener dialogShowListener, ImageView imageView, AnimatedVectorDrawable animatedVectorDrawable) {
        super();
        this.owner = dialogShowListener;
        this.imageView = imageView;
        this.drawable = animatedVectorDrawable;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        // Posting defers the work until the drawable has finished delivering its end callbacks,
        // instead of acting inside one.
        this.imageView.post(new SpinnerRestartRunnable(this));
    }
}
