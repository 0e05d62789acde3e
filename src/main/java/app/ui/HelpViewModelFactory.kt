package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the MRZ capture help's texts ([LocalizedStrings]) for the application's [account]. */
class HelpViewModelFactory(private val account: Account?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LocalizedStrings(account!!) as T
    }
}
