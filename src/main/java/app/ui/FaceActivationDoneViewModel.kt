package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The face activation's done screen: its title and texts (hidden strings, so empty; the page's own texts are its
 * model's, ui.FaceActivationResultModel), the event it logs as it starts, and the orientation it was last laid out in.
 */
class FaceActivationDoneViewModel(@Suppress("UNUSED_PARAMETER") session: core.Session) : CountedBase() {
    val analyticsEvent: AnalyticsEvent = AnalyticsEvent.FACE_ACTIVATION_DONE

    val title: String = ""

    fun hasTitle(): Boolean = title.isNotEmpty()

    override fun title(): String = title

    override fun summary(): String = ""

    override fun label(): String = ""
}

/** Makes the done screen's model over the chip reading's flow. */
class ViewModelFactory(private val session: core.Session) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FaceActivationDoneViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FaceActivationDoneViewModel(session) as T
        }
        throw IllegalArgumentException()
    }
}
