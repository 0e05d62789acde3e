/*
 * Supplies the activity's default ViewModel factory each time it is invoked.
 */
package app.ui

import androidx.activity.ComponentActivity

private class ViewModelFactoryProvider3(private val activity: ComponentActivity) :
    ValueProducer<ComponentFactory2> {
    override fun invoke(): ComponentFactory2 = activity.defaultViewModelProviderFactory
}
