/*
 * Forwards a click on a suggestion row to the SearchView, passing only the clicked position along
 * with fixed 0 and null arguments; the clicked view and row id are ignored.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final SearchView searchView;

    public SearchSuggestionClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.searchView.onItemClicked(i, 0, null);
    }
}
