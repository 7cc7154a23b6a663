/*
 * Defines the roles around intent requests: a host that owns the activity and fans out results,
 * listeners that see every result, and a listener that hears only OK results and launch failures.
 */
package su.j2e.af.system;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts intents for result through an {@link IntentHost} and reports to an {@link IntentListener}.
 */
public interface IntentHelper {

    /**
     * Gets every activity result, whatever its request code.
     */
    interface IntentResultListener {
        void onIntentResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Hands activity results to the listeners added to it.
     */
    interface IntentHost {
        void addIntentResultListener(IntentResultListener l);

        /**
         * @return activity which starts intents
         */
        Activity getActivity();
    }

    /**
     * Notified of the results of an {@link IntentHelper}'s requests.
     */
    interface IntentListener {
        /**
         * Called only for an OK result to a request the helper started itself.
         */
        void onIntentResultOk(int requestCode, Intent intent);
        void onCantResolveActivity(int requestCode);
    }
}
