/*
 * Runs CommonIntentHelperImp against a Robolectric activity that acts as both host and listener.
 * The tests check the launched intent, the OK report and the unresolved report, and that foreign
 * or cancelled results produce no callback.
 */
package su.j2e.af.system;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import su.j2e.af.TestActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonIntentHelperImpTest {

    private final TestActivity mActivity = Robolectric.setupActivity(TestActivity.class);
    private final CommonIntentHelper mHelper = new CommonIntentHelperImp(mActivity, mActivity);

    {
        // Makes startActivity throw ActivityNotFoundException for intents with no registered
        // handler. As an instance initializer placed after the fields, it runs once per test,
        // after the helper is built.
        shadowOf(mActivity.getApplication()).checkActivities(true);
    }

    /**
     * Registers a handler activity for intents with this action, so that launching them is not
     * rejected.
     */
    private void resolve(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    @Test
    public void startsIntentForResultAndReportsOk() {
        resolve(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mHelper.recognizeVoice(5, "Speak");
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals("Speak", started.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));

        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("best", "next")));
        // receiveResult looks up the request code recorded for this intent, 5, and delivers the
        // result through the activity to the helper, which logs ok 5.
        shadowOf(mActivity).receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals(Arrays.asList("ok 5"), mActivity.calls);
        assertEquals(Arrays.asList("best", "next"), mHelper.getRecognitionResults(data));
    }

    @Test
    public void unresolvedIntentGoesToCantResolve() {
        mHelper.openUrl("http://example.com", 2);
        // Nothing was registered, so the launch threw. No activity started, and code 2 was never
        // recorded.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals(Arrays.asList("cantResolve 2"), mActivity.calls);
    }

    @Test
    public void otherAndCancelledResultsAreIgnored() {
        resolve(Intent.ACTION_SEND);
        mHelper.send("text", 4);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("text", started.getStringExtra(Intent.EXTRA_TEXT));
        // Code 9 was never requested, and the cancelled result for 4 clears its code without a
        // callback, so calls stays empty.
        mActivity.onActivityResult(9, Activity.RESULT_OK, null);
        shadowOf(mActivity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.emptyList(), mActivity.calls);
    }
}
