/*
 * Counts host activity starts in preferences and asks the callback to prompt for a rating each
 * time the count reaches a threshold, until the user is marked as having rated. The constructor
 * subscribes to the callback's start events, so every host onStart drives onStart here. The count
 * and the rated flag persist through PrefsHelper under the two keys below.
 */
package su.j2e.af.ui;

import android.app.Activity;

import su.j2e.af.base.StartObservable;
import su.j2e.af.system.PrefsHelper;

public class RateHelperImp implements RateHelper, StartObservable.Listener {

    private static final String KEY_PREFS_START_COUNT = "KEY_PREFS_START_COUNT";
    private static final String KEY_PREFS_ALREADY_RATE = "KEY_PREFS_ALREADY_RATE";

    private Callback mCallback;
    private int mStartCountBeforeAsk;
    private PrefsHelper mPrefsHelper;

    /**
     * @param activity activity
     * @param callback provide callback to be notified when user should rate app
     * @param startCountBeforeAsk after so many starts {@link RateHelper.Callback#onAskToRate} will
     *                            be called
     */
    public RateHelperImp(Activity activity, Callback callback, int startCountBeforeAsk) {
        mCallback = callback;
        // Starts are counted from construction on; the callback must also act as a start source.
        mCallback.addStartListener(this);
        mStartCountBeforeAsk = startCountBeforeAsk;
        mPrefsHelper = new PrefsHelper(activity);
    }

    @Override
    public void onStart() {

        if (!isAlreadyRate()) {
            int startCount = mPrefsHelper.getInt(KEY_PREFS_START_COUNT, 0);
            startCount++;
            // With a threshold of 3, stored counts go 1, 2, then the third start reaches 3, calls
            // onAskToRate and stores 0, so asking repeats every third start; a threshold of 0 or 1
            // asks on every start.
            if (startCount >= mStartCountBeforeAsk) {
                startCount = 0;
                mCallback.onAskToRate();
            }
            // Written after the check so that a reset to 0 is persisted too.
            mPrefsHelper.putInt(KEY_PREFS_START_COUNT, startCount);
        }
    }

    @Override
    public void setAlreadyRate(boolean alreadyRate) {
        mPrefsHelper.putBoolean(KEY_PREFS_ALREADY_RATE, alreadyRate);
    }

    @Override
    public boolean isAlreadyRate() {
        return mPrefsHelper.getBoolean(KEY_PREFS_ALREADY_RATE, false);
    }

}
