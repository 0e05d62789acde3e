package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The event details screen's model: the action it was opened with, its title and the picked event's details. */
class HistoryDetailsViewModel : ViewModel() {

    private var action = -1
    private val title = MutableLiveData<String>()
    private val details = MutableLiveData<String>()

    fun setAction(action: Int) {
        this.action = action
    }

    fun getTitle(): LiveData<String> = title

    fun getDetails(): LiveData<String> = details

    /** Shows [detail], the event picked in the history, under [title]. */
    fun show(title: String, detail: String?) {
        this.title.value = title
        details.value = detail.orEmpty()
    }
}
