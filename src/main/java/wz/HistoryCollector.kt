package wz

import com.weltatro.bus.fragments.preferences.history.HistoryUiFragment
import com.weltatro.bus.history.EventDetailsItem

/** Shows the history model's events in the fragment's list, under its heading or in its loading, empty or error row. */
object HistoryCollector {

    suspend fun collectFrom(fragment: HistoryUiFragment) {
        fragment.viewModel.events.collect { fragment.adapter.submit(rows(fragment, it)) }
    }

    @JvmStatic
    fun rows(fragment: HistoryUiFragment, events: Result<List<EventDetailsItem>>?): List<BaseHistoryItem> {
        val list = events?.getOrNull()
        return when {
            events == null -> listOf(fragment.headerItem, fragment.footerItem)
            list == null -> listOf(fragment.headerItem, fragment.errorItem)
            list.isEmpty() -> listOf(fragment.headerItem, fragment.placeholderItem)
            else -> listOf(fragment.headerItem) + list
        }
    }
}
