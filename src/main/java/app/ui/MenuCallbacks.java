package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
    void onInflate(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem item);

    default void onPrepareMenu(Menu menu) {
    }

    default void onMenuReady(Menu menu) {
    }
}
