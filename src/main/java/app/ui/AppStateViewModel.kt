package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The ID card activation complete page's model: its texts (hidden strings, GUIDE rule 1, so empty) and the core's
 * last message to the screen, which the screen shows as a dialog while it carries the core's object.
 */
class AppStateViewModel(application: Application) : BaseViewModel(application) {
    val title: String = resolveText("")
    val footer: String = resolveText("")
    val primaryText: String = resolveText("")
    val secondaryText: String = resolveText("")

    private val result = MutableLiveData<NativeMessage?>()

    fun viewModelLiveData(): LiveData<NativeMessage?> = result

    /** Keeps [message], releasing the one before. */
    fun setResult(message: NativeMessage?) {
        result.value?.process()
        result.value = message
    }

    fun clearResult() = setResult(null)

    override fun onCleared() {
        super.onCleared()
        clearResult()
    }
}
