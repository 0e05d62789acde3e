package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.R

/**
 * The Bluetooth permission's help (its screen's title, and its page's texts): what was refused, how to allow it
 * in the app's settings, and the button that opens them.
 */
class StatusViewModel3(application: Application) : AndroidViewModel(application) {
    val title: LiveData<String> = MutableLiveData(application.getString(R.string.bluetooth_help_title))

    /** The page's title: the screen's. */
    val state: LiveData<String> = title
    val statusText: String = application.getString(R.string.bluetooth_help_status)
    val subtitle: String = application.getString(R.string.bluetooth_help_message)
    val footer: String = application.getString(R.string.bluetooth_help_action)
}
