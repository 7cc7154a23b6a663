/*
 * Tracks whether the user has already rated the app, and calls back to a component whose starts
 * are counted when it is time to ask.
 */
package su.j2e.af.ui;

import su.j2e.af.base.StartObservable;

/**
 * Asks user to rate app. Default implementation is {@link RateHelperImp}.
 */
public interface RateHelper {

    void setAlreadyRate(boolean alreadyRate);
    boolean isAlreadyRate();

    /**
     * Its starts are counted, for example an {@link su.j2e.af.base.AbsBaseActivity}.
     */
    interface Callback extends StartObservable {
        void onAskToRate();
    }
}
