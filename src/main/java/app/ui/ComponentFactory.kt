/*
 * Gives the lifecycle framework an InputViewModel built around the held Account, which may be
 * null, and throws for any other requested model class.
 */
package app.ui

import androidx.lifecycle.ViewModel as UiModel
import androidx.lifecycle.ViewModelProvider.Factory as ComponentFactory2

internal class ComponentFactory(
    val dependency: Account?,
) : ComponentFactory2 {

    override fun <T : UiModel> create(modelClass: Class<T>): T {
        // Only the input model can be produced by this factory.
        if (!modelClass.isAssignableFrom(InputViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        @Suppress("UNCHECKED_CAST")
        return InputViewModel(dependency) as T
    }
}
