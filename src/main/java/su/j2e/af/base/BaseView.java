/*
 * Declares showing a short message, or one with a clickable action.
 */
package su.j2e.af.base;

import android.view.View;

public interface BaseView {

    void showShortMessage(int stringRes);
    void showAction(int messageRes, int actionTitleRes, View.OnClickListener action);



}
