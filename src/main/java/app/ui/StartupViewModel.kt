package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The start page's state that its Compose content collects: the selected tab, the title (its navigation token),
 * the flag (the title is empty until one is set), the content under the requests, the requests the page shows (its dialogs) and its action tabs.
 */
class StartupViewModel(application: Application) : AndroidViewModel(application) {
    private val activeTab = MutableStateFlow<Int?>(null)
    private val navToken = MutableStateFlow<String?>("")
    private val flag = MutableStateFlow(false)
    private val displayMode = MutableStateFlow<UiStrings?>(null)
    private val dialogs = MutableStateFlow<List<BaseRequest>>(emptyList())
    private val tabs = MutableStateFlow<List<StartupAction>>(emptyList())

    fun activeTab(): StateFlow<Int?> = activeTab

    fun navToken(): StateFlow<String?> = navToken

    fun flag(): StateFlow<Boolean> = flag

    fun displayMode(): StateFlow<UiStrings?> = displayMode

    fun dialogs(): StateFlow<List<BaseRequest>> = dialogs

    fun tabs(): StateFlow<List<StartupAction>> = tabs

    /** The page's request [request] was answered: it shows no more. */
    fun removeRequest(request: BaseRequest) {
        dialogs.update { it - request }
    }
}
