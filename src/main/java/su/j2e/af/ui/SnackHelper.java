/*
 * Shows a short snackbar message, or a longer one with an action button.
 */
package su.j2e.af.ui;

import android.view.View;

/**
 * Shows snackbars with string resources.
 */
public interface SnackHelper {

    void showShort(int stringRes);
    void showAction(int messageRes, int actionTitleRes, View.OnClickListener action);
}
