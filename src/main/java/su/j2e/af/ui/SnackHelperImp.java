/*
 * Builds a new Snackbar on the given view for each call: short for plain messages, long when an
 * action is attached.
 */
package su.j2e.af.ui;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * {@link SnackHelper} showing design library's {@link Snackbar} on a view.
 */
public class SnackHelperImp implements SnackHelper {

    private View mView;

    /**
     * @param view view to find snackbar's parent from
     */
    public SnackHelperImp(View view) {
        mView = view;
    }

    @Override
    public void showShort(int stringRes) {
        // Snackbar.make searches up from mView for a parent to hold the bar, so mView must already
        // be in a window's hierarchy.
        Snackbar.make(mView, stringRes, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAction(int messageRes, int actionTitleRes, View.OnClickListener action) {
        Snackbar.make(mView, messageRes, Snackbar.LENGTH_LONG).setAction(actionTitleRes, action).show();
    }
}
