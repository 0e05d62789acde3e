package app.ui;

import android.view.MenuItem;

public interface MenuClickListener {
    boolean onMenuItemClick(MenuItem item);
}
