/*
 * Launches view, share, contact-pick and speech-recognition intents for result from the host's
 * activity, and reports back only on requests it started itself. Each public starter builds an
 * intent and passes it to start, which records the request code or reports a launch failure at
 * once. The host hands every activity result to every listener, so onIntentResult forwards only
 * recorded codes with an OK result. Registration happens in the constructor, so results are seen
 * from construction on.
 */
package su.j2e.af.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts common intents for result through an {@link IntentHost} and reports the results of its
 * own requests to an {@link IntentListener}.
 */
public class CommonIntentHelperImp implements CommonIntentHelper, IntentHelper.IntentResultListener {

    private IntentHost mHost;
    private IntentListener mListener;
    /**
     * Codes launched and not yet answered. Two outstanding requests with the same code share one
     * entry, and the first result for that code clears it.
     */
    private Set<Integer> mRequestCodes = new HashSet<>();

    public CommonIntentHelperImp(IntentHost host, IntentListener listener) {
        mHost = host;
        mListener = listener;
        // The host hands every result to every listener, so results are filtered by request code.
        mHost.addIntentResultListener(this);
    }

    @Override
    public void openUrl(String url, int requestCode) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
    }

    @Override
    public void send(String text, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(intent, requestCode);
    }

    @Override
    public void pickContact(int requestCode) {
        start(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode);
    }

    @Override
    public void recognizeVoice(int requestCode, String msg) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, msg);
        start(intent, requestCode);
    }

    @Override
    public List<String> getRecognitionResults(Intent intent) {
        return intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    }

    @Override
    public void onIntentResult(int requestCode, int resultCode, Intent data) {
        // remove always runs first, so a cancelled result still clears its code. For example, if
        // request 5 is cancelled, 5 is dropped with no callback, and a later OK for 5 is ignored.
        if (mRequestCodes.remove(requestCode) && resultCode == Activity.RESULT_OK) {
            mListener.onIntentResultOk(requestCode, data);
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            mHost.getActivity().startActivityForResult(intent, requestCode);
            // Recorded only after the launch call returns, so a failed launch leaves no code
            // waiting.
            mRequestCodes.add(requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.onCantResolveActivity(requestCode);
        }
    }
}
