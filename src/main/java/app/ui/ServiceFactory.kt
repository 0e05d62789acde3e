/*
 * Creates view models for a ViewModelProvider and passes the same account into every BookRecord it
 * builds.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class ServiceFactory(val account: AuthViewModel2) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of BookRecord, so a request for ViewModel
        // itself yields a BookRecord; every other class throws.
        if (modelClass.isAssignableFrom(BookRecord::class.java)) {
            return BookRecord(account) as T
        }
        throw IllegalArgumentException()
    }

    /**
     * Both extras overloads defer to the Factory defaults.
     */
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T = super.create(modelClass, extras)

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T = super.create(modelClass, extras)
}
