package su.j2e.af.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import su.j2e.af.system.IntentHelper;
import su.j2e.af.system.PermissionsHelper;

/**
 * Base activity that fans platform callbacks out to registered listeners. There is no removal, so
 * every listener stays registered for the activity's whole lifetime.
 */
public abstract class AbsBaseActivity extends AppCompatActivity implements BaseActivity {

    private List<PermissionsHelper.PermissionsResultListener> mPermissionsResultListeners;
    private List<IntentHelper.IntentResultListener> mIntentResultListeners;
    private List<StartObservable.Listener> mStartListeners;
    private List<ExtraMenu> mExtraMenus;

    {
        mPermissionsResultListeners = new ArrayList<>();
        mIntentResultListeners = new ArrayList<>();
        mStartListeners = new ArrayList<>();
        mExtraMenus = new ArrayList<>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every listener gets every result whatever the request code, so each listener must filter
        // by requestCode itself.
        for (PermissionsHelper.PermissionsResultListener l : mPermissionsResultListeners) {
            l.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Listeners run after super, so fragments have already seen the result.
        for (IntentHelper.IntentResultListener l : mIntentResultListeners) {
            l.onIntentResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners run only after super.onStart has completed.
        for (StartObservable.Listener l : mStartListeners) {
            l.onStart();
        }
    }

    /**
     * Adds {@link su.j2e.af.system.PermissionsHelper.PermissionsResultListener}.
     * Use it to be notified about permission request result.
     *
     * @param l a listener
     */
    @Override
    public void addPermissionsResultListener(PermissionsHelper.PermissionsResultListener l) {
        mPermissionsResultListeners.add(l);
    }

    /**
     * Adds {@link su.j2e.af.system.IntentHelper.IntentResultListener}.
     * Use it to be notified about some activity result.
     *
     * @param l a listener
     */
    @Override
    public void addIntentResultListener(IntentHelper.IntentResultListener l) {
        mIntentResultListeners.add(l);
    }

    /**
     * @see IntentHelper
     *
     * @return this
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Use this method when you need to restart activity from scratch.
     * For example, in order to change it's style.
     */
    @Override
    public void restart() {

        // recreate() exists from API 11. Older devices finish this instance and start a new one
        // with the same intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            recreate();
        else {
            finish();
            startActivity(getIntent());
        }
    }

    @Override
    public void addExtraMenu(MenuInflater menuInflater, Menu menu, ExtraMenu extraMenu) {
        // The extra menu is inflated into the given menu right away, and only then registered for
        // clicks.
        extraMenu.inflateMenu(menuInflater, menu);
        mExtraMenus.add(extraMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menus are asked in registration order and the first to return true consumes the click.
        // Super runs only when none intercept.
        for (ExtraMenu extraMenu : mExtraMenus) {
            if (extraMenu.onMenuItemClick(item))
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void addStartListener(StartObservable.Listener listener) {
        mStartListeners.add(listener);
    }

    /**
     * Default implementation of {@link IntentHelper.IntentListener}.
     * Does nothing.
     *
     * @param requestCode request code which was passed to {@link IntentHelper}
     * @param intent      optional intent passed back from external activity
     */
    @Override
    public void onIntentResultOk(int requestCode, Intent intent) {

    }

    /**
     * Default implementation of {@link IntentHelper.IntentListener}.
     * Does nothing.
     *
     * @param requestCode request code which was passed to {@link IntentHelper}
     */
    @Override
    public void onCantResolveActivity(int requestCode) {

    }
}
