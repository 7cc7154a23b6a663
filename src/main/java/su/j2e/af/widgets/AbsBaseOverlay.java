/*
 * Shows and hides an overlay view found in a root view by an id the subclass supplies, animating
 * with a center reveal on API 21+ or a fade on older versions. Clicks on the overlay are passed to
 * the callback. The view's visibility is the only state: show and hide act only when it differs
 * from their target, so repeated calls do nothing.
 */
package su.j2e.af.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import su.j2e.af.ui.AnimUtil;

/**
 * Abstract implementation of {@link BaseOverlay}.
 */
public abstract class AbsBaseOverlay implements BaseOverlay {

    protected Callback mBaseCallback;
    protected View mOverlay;

    /**
     * @param rootView root view
     * @param callback callback to be notified of events
     */
    public AbsBaseOverlay(View rootView, Callback callback) {
        mBaseCallback = callback;
        // getLayoutId runs inside this constructor, before subclass fields are set, so it must not
        // depend on them, and the id must exist under rootView.
        mOverlay = rootView.findViewById(getLayoutId());
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseCallback.onOverlayClick();
            }
        });
    }

    protected abstract int getLayoutId();

    /**
     * Show overlay, revealed from center on API 21+ or faded in otherwise.
     *
     * @param animate whether reveal should be animated or not
     */
    @Override
    public void show(boolean animate) {
        if (mOverlay.getVisibility() != View.VISIBLE) {
            // Made visible before animating so the reveal or fade plays on a shown view.
            mOverlay.setVisibility(View.VISIBLE);

            if (animate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AnimUtil.getCenterRevealAnim(mOverlay, true).start();
                } else {
                    AnimUtil.fadeIn(mOverlay);
                }
            }
        }
    }

    /**
     * The reveal animator is created only behind the version check below.
     */
    @SuppressLint("NewApi")
    @Override
    public void hide(boolean animate) {
        if (mOverlay.getVisibility() == View.VISIBLE) {
            if (animate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The inward reveal needs the view visible while it shrinks, so INVISIBLE is
                    // set only when the animation ends.
                    Animator anim = AnimUtil.getCenterRevealAnim(mOverlay, false);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mOverlay.setVisibility(View.INVISIBLE);
                        }
                    });
                    anim.start();
                } else {
                    AnimUtil.fadeOut(mOverlay);
                    mOverlay.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the overlay's layout space.
                mOverlay.setVisibility(View.INVISIBLE);
            }
        }
    }


}
