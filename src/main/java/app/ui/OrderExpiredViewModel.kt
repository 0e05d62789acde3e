package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatro.bus.location.Geolocation

/**
 * The selfie order-expired screen's model: its texts (hidden strings: the hosting screen sets them) and the
 * ending of the expired order, which releases the flow's selfie step.
 */
class OrderExpiredViewModel : ViewModel() {
    var titleText: String = ""
    var bodyText: String = ""
    var buttonText: String = ""

    private val state = MutableLiveData<OrderExpiredState>()

    fun liveState(): LiveData<OrderExpiredState> = state

    fun title(): String = titleText

    /**
     * Ends the expired order where the user is ([location]); the native step that would take the location is
     * not in this tree, so only the step is released.
     */
    fun update(@Suppress("UNUSED_PARAMETER") location: Geolocation) {
        state.value = OrderExpiredState.LOADING
        core.Session.selfieStep?.release()
        state.value = OrderExpiredState.DONE
    }
}
