/*
 * Builds a centered circular reveal, or runs the framework fade animations on a view. The reveal
 * is returned unstarted, so callers can attach listeners before starting it.
 */
package su.j2e.af.ui;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AnimationUtils;

/**
 * View animations.
 */
public class AnimUtil {

    /**
     * @param show true to grow from center to cover the view, false to shrink to nothing
     * @return circular reveal, not started
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Animator getCenterRevealAnim(View view, boolean show) {
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        // This is the distance from the center to a corner, so the circle covers the whole view.
        // For example, a 200 by 100 view gives cx 100, cy 50 and a radius of about 111.8.
        float radius = (float) Math.hypot(cx, cy);
        // TargetApi only silences the lint check, so callers must check the SDK level themselves.
        // A view with no size yet gives a radius of 0.
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, show ? 0 : radius, show ? radius : 0);
    }

    public static void fadeIn(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
    }

    /**
     * A view animation, so the fade still plays when the view is made invisible right after.
     */
    public static void fadeOut(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));
    }
}
