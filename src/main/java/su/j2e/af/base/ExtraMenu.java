/*
 * Lets several sources add items to one activity options menu, each inflating its own items and
 * deciding whether a click is its own.
 */
package su.j2e.af.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Menu items added to an activity's options menu with {@link BaseActivity#addExtraMenu}.
 */
public interface ExtraMenu {

    void inflateMenu(MenuInflater menuInflater, Menu menu);

    /**
     * @return true to consume the click
     */
    boolean onMenuItemClick(MenuItem item);
}
