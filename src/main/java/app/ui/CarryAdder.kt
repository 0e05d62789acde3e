package app.ui

import kotlinx.coroutines.flow.FlowCollector

/** Counts the emitted values in [state]. */
internal class CarryAdder<T>(
    private val state: StateHolder,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The emitted value is ignored; only the number of emissions changes state.
        state.counter += 1
    }
}
