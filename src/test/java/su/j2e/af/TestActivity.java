/*
 * An activity for the tests that logs rate prompts and intent outcomes as strings in calls, so
 * tests can compare the log with an expected list.
 */
package su.j2e.af;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import su.j2e.af.base.AbsBaseActivity;
import su.j2e.af.ui.RateHelper;

/**
 * A caller's activity: the app's theme, a root view, and a record of the callbacks it gets.
 */
public class TestActivity extends AbsBaseActivity implements RateHelper.Callback {

    /**
     * Fixed id of the root FrameLayout, which tests look up or use as a fragment container.
     */
    public static final int ROOT_ID = 100;

    public final List<String> calls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it applies to the window and the views that follow. Design
        // library Snackbars need an AppCompat theme.
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(ROOT_ID);
        setContentView(root);
    }

    @Override
    public void onAskToRate() {
        calls.add("askToRate");
    }

    @Override
    public void onIntentResultOk(int requestCode, Intent intent) {
        calls.add("ok " + requestCode);
    }

    @Override
    public void onCantResolveActivity(int requestCode) {
        calls.add("cantResolve " + requestCode);
    }
}
