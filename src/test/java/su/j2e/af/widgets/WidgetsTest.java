/*
 * Exercises AbsBaseOverlay and AbsBaseTextInput on views added by hand to TestActivity's root: an
 * overlay view that starts invisible, and an EditText. The overlay is checked for visibility,
 * click reporting, and fades at a faked older SDK level. The text input is checked for set, get,
 * clear and the order in which listeners are told.
 */
package su.j2e.af.widgets;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.j2e.af.TestActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static final int OVERLAY_ID = 1;
    private static final int INPUT_ID = 2;

    private final List<String> mCalls = new ArrayList<>();
    private ViewGroup mRoot;
    private View mOverlayView;

    @Before
    public void setUp() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        mRoot = activity.findViewById(TestActivity.ROOT_ID);
        mOverlayView = new View(activity);
        mOverlayView.setId(OVERLAY_ID);
        mOverlayView.setVisibility(View.INVISIBLE);
        // Sized 200 by 100 and invisible at first, so show has a visibility to change.
        mRoot.addView(mOverlayView, 200, 100);
        EditText editText = new EditText(activity);
        editText.setId(INPUT_ID);
        mRoot.addView(editText);
    }

    private AbsBaseOverlay newOverlay() {
        return new AbsBaseOverlay(mRoot, () -> mCalls.add("click")) {
            @Override
            protected int getLayoutId() {
                // Returns the id of the view added in setUp, which the tests expect the overlay to
                // act on.
                return OVERLAY_ID;
            }
        };
    }

    @Test
    public void overlayShowsHidesAndReportsClicks() {
        AbsBaseOverlay overlay = newOverlay();
        overlay.show(true);
        assertEquals(View.VISIBLE, mOverlayView.getVisibility());
        mOverlayView.performClick();
        assertEquals(Arrays.asList("click"), mCalls);

        overlay.hide(true);
        // The view is still visible right after hide. The test expects it to become invisible only
        // after the main looper runs queued work.
        assertEquals(View.VISIBLE, mOverlayView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, mOverlayView.getVisibility());
    }

    @Test
    public void overlayFadesBeforeLollipopOnlyWhenVisibilityChanges() {
        AbsBaseOverlay overlay = newOverlay();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            overlay.show(true);
            Animation fadeIn = mOverlayView.getAnimation();
            overlay.show(true);
            // A second show on a visible overlay leaves the running animation in place, and a
            // second hide does the same. The two fades are distinct objects.
            assertSame(fadeIn, mOverlayView.getAnimation());
            overlay.hide(true);
            Animation fadeOut = mOverlayView.getAnimation();
            overlay.hide(true);
            assertSame(fadeOut, mOverlayView.getAnimation());
            assertNotNull(fadeIn);
            assertNotSame(fadeIn, fadeOut);
        } finally {
            // Set back to VANILLA_ICE_CREAM in finally, so a failed assertion does not leave the
            // older level set for other tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        // The view is invisible at once without idling the looper, consistent with fadeOut's note
        // that a view animation still plays after the view is hidden.
        assertEquals(View.INVISIBLE, mOverlayView.getVisibility());
    }

    @Test
    public void textInputSetsGetsAndClears() {
        AbsBaseTextInput input = new AbsBaseTextInput(mRoot, text -> mCalls.add("cleared " + text)) {
            @Override
            protected int getEditTextId() {
                return INPUT_ID;
            }
        };
        input.addClearListener(text -> mCalls.add("second " + text));
        input.setText("hello");
        assertEquals("hello", input.getText());
        input.clear();
        assertEquals("", input.getText());
        input.clear();
        // Each clear notifies the constructor listener and then the added one. The second clear
        // removes nothing, so it reports an empty string, giving cleared and second each followed
        // by a space.
        assertEquals(Arrays.asList("cleared hello", "second hello", "cleared ", "second "), mCalls);
    }
}
