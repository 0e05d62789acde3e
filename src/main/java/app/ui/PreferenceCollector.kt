/*
 * Forwards each value emitted by the flow to the provider's setValue.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class PreferenceCollector<T>(private val provider: ValueProvider) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        this.provider.setValue(value)
    }
}
