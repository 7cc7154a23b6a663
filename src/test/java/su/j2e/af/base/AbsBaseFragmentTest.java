/*
 * Checks that AbsBaseFragment's short message and action helpers put real Snackbars on screen.
 * Their text views are read through the design library's ids, and the action button is clicked to
 * confirm the listener runs.
 */
package su.j2e.af.base;

import android.os.Bundle;
import android.os.Looper;
import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import su.j2e.af.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbsBaseFragmentTest {

    /** A caller's fragment with a plain view. */
    public static class MessagesFragment extends AbsBaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private boolean mActionRun;

    @Test
    public void showsShortMessageAndActionAsSnackbars() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        MessagesFragment fragment = new MessagesFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(TestActivity.ROOT_ID, fragment).commitNow();

        fragment.showShortMessage(android.R.string.ok);
        // The Snackbar is shown through queued work, so the looper is idled before its views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OK", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());

        fragment.showAction(android.R.string.copy, android.R.string.cancel, v -> mActionRun = true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertEquals("Cancel", action.getText().toString());
        // The click must run the exact listener given to showAction, which is the only thing that
        // sets mActionRun.
        action.performClick();
        assertTrue(mActionRun);
    }
}
