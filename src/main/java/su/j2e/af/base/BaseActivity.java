package su.j2e.af.base;

import android.view.Menu;
import android.view.MenuInflater;

import su.j2e.af.system.IntentHelper;
import su.j2e.af.system.PermissionsHelper;

/**
 * Aggregates the host roles so helpers can depend on one activity type.
 */
public interface BaseActivity extends
        PermissionsHelper.PermissionsHost,
        IntentHelper.IntentHost,
        IntentHelper.IntentListener,
        StartObservable
{

    /**
     * Recreate activity from scratch. May be useful when you need to restart entire view hierarchy.
     * For example when you change theme.
     */
    void restart();

    /**
     * Inflates extraMenu into menu and routes later item clicks to it.
     */
    void addExtraMenu(MenuInflater menuInflater, Menu menu, ExtraMenu extraMenu);
}
