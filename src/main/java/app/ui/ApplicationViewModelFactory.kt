/*
 * Creates ApplicationViewModel instances for a ViewModelProvider, taking the application object
 * from the creation extras.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.weltatro.bus.application.BankIDApplication

class ApplicationViewModelFactory : ViewModelProvider.AndroidViewModelFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The check passes for ApplicationViewModel or any supertype of it, and any other class
        // fails before the extras are read.
        if (!modelClass.isAssignableFrom(ApplicationViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        // The cast throws if the entry is missing or is not a BankIDApplication.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as BankIDApplication
        @Suppress("UNCHECKED_CAST")
        return ApplicationViewModel(application) as T
    }

}
