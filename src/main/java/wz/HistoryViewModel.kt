package wz

import androidx.lifecycle.ViewModel
import com.weltatro.bus.history.EventDetailsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The history screen's model: the events read from the repository (null while none were read, a failure where the
 * core could not read them), those that match the search.
 */
class HistoryViewModel(private val repository: HistoryRepository) : ViewModel() {

    val searchHint: String get() = repository.searchHint

    private var loaded: Result<List<EventDetailsItem>>? = null
    private var query: String = ""
    private val _events = MutableStateFlow<Result<List<EventDetailsItem>>?>(null)
    val events: StateFlow<Result<List<EventDetailsItem>>?> = _events.asStateFlow()

    init {
        reload()
    }

    fun reload() {
        loaded = runCatching { repository.load() }
        show()
    }

    /** Keeps the events whose title or subtitle holds [text]. */
    fun search(text: String?) {
        query = text.orEmpty()
        show()
    }

    private fun show() {
        _events.value = loaded?.map { events ->
            events.filter { it.title.contains(query, true) || it.subtitle.contains(query, true) }
        }
    }
}
