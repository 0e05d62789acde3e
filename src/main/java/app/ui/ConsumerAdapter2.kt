package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies [consumer] for every emitted value.
 */
class ConsumerAdapter2<T>(val consumer: InputListener) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        consumer.onInput()
    }
}
