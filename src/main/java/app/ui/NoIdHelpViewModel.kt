package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The no-ID help's model over the chip-reading [flow]: its texts (the hosting screen sets them) and the state of an
 * exit that the flow's step asks to confirm (FIRST while it runs, SECOND once it is done).
 */
class NoIdHelpViewModel(private val flow: core.Session) : ViewModel() {
    var titleText: String = ""
    var imageUrl: String = ""
    var linkText: String = ""
    var subtitleText: String = ""
    var helpLinkText: String = ""
    var bodyText: String = ""
    var primaryText: String = ""
    var secondaryText: String = ""

    private val loadState = MutableLiveData<HelpFlowStep?>(null)

    /** The context of the help's events: the flow's state. */
    val userId: EventContextFactory
        get() = EventContextFactory.fragmentEventContext(flow)

    fun loadStateLive(): LiveData<HelpFlowStep?> = loadState

    /** The user confirmed leaving the step's exit check: the exit runs, then the reading ends. */
    fun confirmExit() {
        loadState.value = HelpFlowStep.FIRST
        loadState.value = HelpFlowStep.SECOND
    }
}

/** Makes the no-ID help's model over the chip-reading [flow]. */
class NoIdHelpViewModelFactory(private val flow: core.Session) : androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return NoIdHelpViewModel(flow) as T
    }
}
