package wz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the history screen's model over the application's history repository. */
class HistoryViewModelFactory(private val repository: HistoryRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HistoryViewModel(repository) as T
}
