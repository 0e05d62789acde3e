package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The selfie under-age terms' model, shared by the screen and its page: the texts (hidden strings: the hosting
 * screen sets them), the orientation the screen was last laid out in, and leaving the terms, which releases the
 * flow's selfie step.
 */
class AppViewModel : ViewModel() {
    var title: String = ""
    var body: String = ""
    var close: String = ""

    private var orientation: Int? = null
    private val state = MutableLiveData<UnderAgeTermsState>()

    fun titleText(): String = title

    fun bodyText(): String = body

    fun closeText(): String = close

    fun stateLiveData(): LiveData<UnderAgeTermsState> = state

    fun lastOrientation(): Int? = orientation

    fun setLastOrientation(orientation: Int) {
        this.orientation = orientation
    }

    /** The user leaves the under-age terms: the flow's selfie step is released, then the flow ends. */
    fun resumeState() {
        state.value = UnderAgeTermsState.CANCELLED
        core.Session.selfieStep?.release()
        state.value = UnderAgeTermsState.ERROR
    }
}
