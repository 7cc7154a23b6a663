/*
 * Gives fragments a snackbar message helper: onViewCreated wraps the fragment's view in a
 * SnackHelperImp, and both message methods delegate to it, so they must only be called after the
 * view exists.
 */
package su.j2e.af.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import su.j2e.af.ui.SnackHelperImp;
import su.j2e.af.ui.SnackHelper;

public abstract class AbsBaseFragment extends Fragment implements BaseFragment {

    protected SnackHelper mSnackHelper;

    /**
     * Initialize {@link SnackHelperImp}
     *
     * @param view you fragment view
     * @param savedInstanceState see docs
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fresh helper is built for each created view, replacing any one bound to an earlier
        // view.
        mSnackHelper = new SnackHelperImp(view);
    }

    @Override
    public void showShortMessage(int stringRes) {
        mSnackHelper.showShort(stringRes);
    }

    @Override
    public void showAction(int messageRes, int actionTitleRes, View.OnClickListener action) {
        mSnackHelper.showAction(messageRes, actionTitleRes, action);
    }
}
