/*
 * Forwards each adapter selection position to a SearchView method; clearing the selection does
 * nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public class SearchViewItemListener implements AdapterView.OnItemSelectedListener {
    public final SearchView searchView;

    public SearchViewItemListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position is used; the view and row id are ignored.
        this.searchView._᫃ᫌ(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
