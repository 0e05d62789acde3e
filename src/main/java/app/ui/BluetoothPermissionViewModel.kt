package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.R
import core.StateValue

/**
 * What the missing-Bluetooth-permission screen shows: its texts, its icon, and the indicator that stands in
 * for the action button while set. The hosting screen sets its [state]; the texts follow it.
 */
class BluetoothPermissionViewModel(application: Application) : AndroidViewModel(application) {
    val indicatorLive = MutableLiveData<Int?>()
    val titleLive = MutableLiveData<String?>()
    val messageLive = MutableLiveData<String?>()
    val buttonTextLive = MutableLiveData<String?>()
    val iconLive = MutableLiveData<Int?>()
    var hint: String? = application.getString(R.string.bluetooth_permission_continue)

    private val stateLive = MutableLiveData<StateValue>()

    /** A close of the screen that the model asks for (nothing asks for one yet). */
    private val closeLive = MutableLiveData<Boolean>()

    fun state(): LiveData<StateValue> = stateLive

    fun title(): LiveData<String?> = titleLive

    fun closeRequested(): LiveData<Boolean> = closeLive

    fun setState(state: StateValue) {
        val app = getApplication<Application>()
        val (title, message) = when (state) {
            StateValue.READY -> R.string.bluetooth_ready_title to R.string.bluetooth_ready_message
            StateValue.PERMISSION_MISSING -> R.string.bluetooth_permission_title to R.string.bluetooth_permission_message
            StateValue.BLUETOOTH_UNAVAILABLE -> R.string.bluetooth_off_title to R.string.bluetooth_off_message
        }
        titleLive.value = app.getString(title)
        messageLive.value = app.getString(message)
        buttonTextLive.value = app.getString(android.R.string.cancel)
        stateLive.value = state
    }
}
