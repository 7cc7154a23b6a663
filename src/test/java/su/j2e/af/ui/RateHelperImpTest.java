/*
 * Checks that RateHelperImp asks to rate on every third start, and that both the start count and
 * the rated flag carry over to a new activity and helper.
 */
package su.j2e.af.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import su.j2e.af.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RateHelperImpTest {

    private RateHelperImp mRateHelper;

    private ActivityController<TestActivity> createWithHelper() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).create();
        // The activity is both the start source and the callback. 3 is the start interval the
        // tests count by.
        mRateHelper = new RateHelperImp(controller.get(), controller.get(), 3);
        return controller;
    }

    @Test
    public void asksOnEveryThirdStart() {
        ActivityController<TestActivity> controller = createWithHelper();
        controller.start().stop().start().stop();
        assertEquals(Collections.emptyList(), controller.get().calls);
        // These are starts 3 to 6, following the first two, so asks come at starts 3 and 6.
        controller.start().stop().start().stop().start().stop().start();
        assertEquals(Arrays.asList("askToRate", "askToRate"), controller.get().calls);
    }

    @Test
    public void countAndRatedOutliveTheHelper() {
        createWithHelper().start().stop().start();

        ActivityController<TestActivity> controller = createWithHelper();
        // This is the third start overall, counting the two seen by the earlier helper, so it asks
        // once.
        controller.start();
        assertEquals(Arrays.asList("askToRate"), controller.get().calls);
        assertFalse(mRateHelper.isAlreadyRate());
        mRateHelper.setAlreadyRate(true);

        controller = createWithHelper();
        assertTrue(mRateHelper.isAlreadyRate());
        // These are starts 4 to 6 overall. Start 6 would ask, but the rated flag read by the new
        // helper stops it.
        controller.start().stop().start().stop().start();
        assertEquals(Collections.emptyList(), controller.get().calls);
    }
}
