package wz

import androidx.appcompat.widget.SearchView
import com.weltatro.bus.fragments.preferences.history.HistoryUiFragment

/** The history search's text: the list keeps the events that match it. */
class SearchQueryListener(private val fragment: HistoryUiFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.viewModel.search(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.viewModel.search(newText)
        return true
    }
}
