package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the MRZ capture's [CaptureViewModel] for the application's [account]. */
class ConfigHolder10(@Suppress("unused") private val account: Account?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CaptureViewModel() as T
}
