/*
 * Forwards item selections to a NavigationListener as a position and an id, and does nothing when
 * the selection is cleared.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final NavigationListener listener;

    public ItemSelectedListener(NavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NavigationListener l = listener;
        // A null listener turns selection into a no-op instead of throwing.
        if (l != null) {
            l.onNavigationItemSelected(position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
