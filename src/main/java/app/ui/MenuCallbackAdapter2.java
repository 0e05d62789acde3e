/*
 * Forwards each MenuCallbacks event to the BackStackRecord given at construction and adds no logic
 * of its own. Item selection returns that record's result unchanged.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class MenuCallbackAdapter2 implements MenuCallbacks {
    public final BackStackRecord backStack;

    public MenuCallbackAdapter2(BackStackRecord backStack) {
        this.backStack = backStack;
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        return this.backStack.selectItem(item);
    }

    @Override
    public void onInflate(Menu menu, MenuInflater inflater) {
        this.backStack.inflateMenu(menu, inflater);
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        this.backStack.prepareMenu(menu);
    }

    @Override
    public void onLayoutResize(Menu menu) {
        // A resize is sent to cleanupMenu, so menu teardown logic in the record also runs on
        // layout resize.
        this.backStack.cleanupMenu(menu);
    }

}
