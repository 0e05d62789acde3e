/*
 * Lets ViewModelProvider build ResourceSettings from the held Account, which may be null. It
 * rejects any other requested class.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory creating [ResourceSettings] instances bound to an [Account].
 */
class ProviderWrapper2(private val account: Account?) : ViewModelProvider.Factory {
    fun currentAccount(): Account? = account

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ResourceSettings::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ResourceSettings(account) as T
        }
        // Any class that ResourceSettings cannot be assigned to ends here, with no message.
        throw IllegalArgumentException()
    }
}
