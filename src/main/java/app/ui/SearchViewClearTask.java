/*
 * Runnable that, when run, calls ___69 on the SearchView given at construction.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

public class SearchViewClearTask implements Runnable {
    public final SearchView searchView;

    public SearchViewClearTask(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        searchView.___69();
    }
}
