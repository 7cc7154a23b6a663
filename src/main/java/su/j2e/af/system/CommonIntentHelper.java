package su.j2e.af.system;

import android.content.Intent;

import java.util.List;

/**
 * Provide method to perform common intents for every project.
 */
public interface CommonIntentHelper extends IntentHelper {

    /**
     * requestCode is passed back to IntentHelper.IntentListener with the result.
     */
    void openUrl(String url, int requestCode);
    void send(String text, int requestCode);

    /**
     * Pick contact from address book.
     * @param requestCode see {@link su.j2e.af.system.IntentHelper.IntentListener}
     */
    void pickContact(int requestCode);

    /**
     * Start service which recognizes your voice.
     * Result will be delivered to {@link IntentHelper.IntentListener#onIntentResultOk} method.
     * Use method from {@link CommonIntentHelper} to get results from {@link Intent}.
     *
     * @param requestCode see {@link su.j2e.af.system.IntentHelper.IntentListener}
     * @param msg          message which will be showed to user
     */
    void recognizeVoice(int requestCode, String msg);

    /**
     * After recognize voice returned from {@link IntentHelper.IntentListener#onIntentResultOk}
     * you can use this method to get to the results from {@link Intent}.
     *
     * @param intent given by {@link IntentHelper.IntentListener#onIntentResultOk}
     * @return list of strings recognized by service. Most relevant at first index.
     */
    List<String> getRecognitionResults(Intent intent);
}
