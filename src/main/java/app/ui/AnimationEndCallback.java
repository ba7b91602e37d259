/*
 * When the animated vector drawable finishes, onAnimationEnd posts a ThreadStartRunnable wrapping
 * this callback to the activity's waitingImage view. The runnable then runs on that view's UI
 * thread message queue instead of inside the animation callback.
 */
package app.ui;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import com.lansabex.sso.agent.setting.UpdateActivity;

public class AnimationEndCallback extends Animatable2.AnimationCallback {
    public final UpdateActivity activity;
    public final AnimatedVectorDrawable drawable;

    public AnimationEndCallback(UpdateActivity activity, AnimatedVectorDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        activity.waitingImage.post(new ThreadStartRunnable(this));
    }
}
