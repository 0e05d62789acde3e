/*
 * ViewModel factory that returns a StatusViewModel2 built from the supplied Account when the
 * requested class is assignable from it; any other class throws IllegalArgumentException.
 */
package app.ui

import androidx.lifecycle.ViewModel as CloseableScope
import androidx.lifecycle.ViewModelProvider.Factory as ComponentFactory2

class ViewModelFactory2(val authViewModel: Account) : ComponentFactory2 {
    companion object {
        const val COUNT = 8
    }

    override fun <T : CloseableScope> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of StatusViewModel2, such as the base ViewModel
        // class.
        if (modelClass.isAssignableFrom(StatusViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StatusViewModel2(authViewModel) as T
        }
        throw IllegalArgumentException()
    }
}
