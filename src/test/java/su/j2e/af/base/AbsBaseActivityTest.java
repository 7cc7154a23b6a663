/*
 * Robolectric tests of AbsBaseActivity as a caller sees it. Results reach every listener in order,
 * fragment permission results are routed back, and start listeners run on each start. Restart
 * either recreates the activity or finishes it and relaunches it. Extra menus inflate items and
 * claim clicks. JUnit builds a new instance for each test, so each test gets a fresh activity and
 * a fresh mCalls.
 */
package su.j2e.af.base;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.j2e.af.TestActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbsBaseActivityTest {

    private final List<String> mCalls = new ArrayList<>();
    private final TestActivity mActivity = Robolectric.setupActivity(TestActivity.class);

    @Test
    public void resultsReachEveryListenerInOrder() {
        int[] grants = {0};
        Intent data = new Intent();
        for (String name : Arrays.asList("a", "b")) {
            // g == grants and d == data compare identity, so the very same array and intent must
            // reach each listener. The loop registers a before b for both kinds.
            mActivity.addPermissionsResultListener((code, p, g) -> mCalls.add(name + code + p[0] + (g == grants)));
            mActivity.addIntentResultListener((code, result, d) -> mCalls.add(name + code + result + (d == data)));
        }
        mActivity.onRequestPermissionsResult(7, new String[]{"P"}, grants);
        mActivity.onActivityResult(3, -1, data);
        // For listener a: code 7, first permission P and the identical array give a7Ptrue. Code 3,
        // result -1 and the identical data give a3-1true.
        assertEquals(Arrays.asList("a7Ptrue", "b7Ptrue", "a3-1true", "b3-1true"), mCalls);
    }

    public static class PermissionsFragment extends Fragment {
        int mCode;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            mCode = requestCode;
        }
    }

    @Test
    public void fragmentGetsItsPermissionsResult() {
        PermissionsFragment fragment = new PermissionsFragment();
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        fragment.requestPermissions(new String[]{"P"}, 4);
        // The code Robolectric recorded for the request is passed back, not 4. The activity must
        // map it to the fragment and its own code, and the assertion shows the fragment receives
        // 4.
        mActivity.onRequestPermissionsResult(shadowOf(mActivity).getLastRequestedPermission().requestCode,
                new String[]{"P"}, new int[]{0});
        assertEquals(4, fragment.mCode);
    }

    @Test
    public void startListenersRunOnEachStart() {
        // The activity is only created here, so the listener is in place before the first start.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).create();
        controller.get().addStartListener(() -> mCalls.add("start"));
        controller.start().stop().start();
        assertEquals(Arrays.asList("start", "start"), mCalls);
    }

    @Test
    public void restartRecreatesOrFinishesAndStartsSameIntent() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        activity.restart();
        // The looper is idled before the check, because the test expects the new instance only
        // after queued work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(activity, controller.get());

        // At this faked older level, restart must finish the activity and start its own intent
        // object again. The finally block sets SDK_INT to VANILLA_ICE_CREAM even if restart
        // throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.GINGERBREAD_MR1);
        try {
            mActivity.restart();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertTrue(mActivity.isFinishing());
        assertSame(mActivity.getIntent(), shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void extraMenusAreInflatedAndAskedInOrderUntilOneConsumes() {
        Menu menu = new RoboMenu(mActivity);
        mActivity.addExtraMenu(mActivity.getMenuInflater(), menu, new ItemMenu(1));
        mActivity.addExtraMenu(mActivity.getMenuInflater(), menu, new ItemMenu(2));
        assertEquals(2, menu.size());

        assertTrue(mActivity.onOptionsItemSelected(menu.findItem(1)));
        assertTrue(mActivity.onOptionsItemSelected(menu.findItem(2)));
        assertFalse(mActivity.onOptionsItemSelected(menu.add(0, 3, 0, "other")));
        // Item 1 is claimed by the first menu. Item 2 is offered to menu 1 and then to menu 2.
        // Item 3 is offered to both and claimed by neither, so the call returns false.
        assertEquals(Arrays.asList("1", "1", "2", "1", "2"), mCalls);
    }

    /** Adds one item and consumes clicks on it only. */
    private class ItemMenu implements ExtraMenu {
        private final int mItemId;

        ItemMenu(int itemId) {
            mItemId = itemId;
        }

        @Override
        public void inflateMenu(MenuInflater menuInflater, Menu menu) {
            menu.add(0, mItemId, 0, "item");
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            mCalls.add("" + mItemId);
            return item.getItemId() == mItemId;
        }
    }
}
