package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the missing-Bluetooth-permission screen shows: its texts, its icon, and the indicator that stands in
 * for the action button while set. The hosting screen sets them.
 */
class BluetoothPermissionViewModel : ViewModel() {
    val indicatorLive = MutableLiveData<Int?>()
    val titleLive = MutableLiveData<String?>()
    val messageLive = MutableLiveData<String?>()
    val buttonTextLive = MutableLiveData<String?>()
    val iconLive = MutableLiveData<Int?>()
    var hint: String? = null
}
