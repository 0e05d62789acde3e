/*
 * Builds the only view model it supports: any requested class that AuthViewModel can be assigned
 * to gets a new AuthViewModel over the BankIDApplication taken from the extras, and other classes
 * throw IllegalArgumentException.
 */
package app.ui

import com.weltatro.bus.application.BankIDApplication

/**
 * Creates [AuthViewModel] from the application found in the creation extras.
 */
class AppViewModelFactory : ViewModelFactory() {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        if (!modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        val application = extras[ViewModelFactory.APPLICATION_KEY] as BankIDApplication
        @Suppress("UNCHECKED_CAST")
        return AuthViewModel(application) as T
    }

}
