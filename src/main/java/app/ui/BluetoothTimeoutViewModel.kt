package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The Bluetooth timeout screen's model: the screen's title, which the screen shows as it changes. */
class BluetoothTimeoutViewModel(val account: Account?) : ViewModel() {
    private val state = MutableLiveData<String>()

    fun stateLiveData(): LiveData<String> = state
}

class BluetoothTimeoutViewModelFactory(private val account: Account?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BluetoothTimeoutViewModel(account) as T
}
