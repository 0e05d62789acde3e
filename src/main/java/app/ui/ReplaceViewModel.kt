package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ID card replace page's model: its texts (hidden strings, GUIDE rule 1, so empty), where the replacement
 * stands ([stepStates]: the screen leaves once it is WAIT) and the replacement's last answer ([uiState]).
 */
class ReplaceViewModel(application: Application) : BaseViewModel(application) {
    val title: String = resolveText("")
    val state: String = resolveText("")
    val result: String = resolveText("")
    val subtitle: String = resolveText("")
    val description: String = resolveText("")

    private val states = MutableLiveData(StepState.INITIAL)
    val stepStates: LiveData<StepState> = states

    private val events = MutableStateFlow<NavigationEvent?>(null)
    val uiState: StateFlow<NavigationEvent?> = events

    /** The replacement goes on (the first button): it is under way. */
    fun refreshState() {
        states.value = StepState.STEP
    }

    /** The replacement is cancelled: the screen leaves. */
    fun cancelFlow() {
        states.value = StepState.WAIT
    }

    /** Drops the answer the screen has taken. */
    fun clear() {
        events.value = null
    }
}
