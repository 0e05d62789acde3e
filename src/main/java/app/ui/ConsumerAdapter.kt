/*
 * Adapts a typed single-argument function to an untyped value sink.
 */
package app.ui

class ConsumerAdapter<T>(val consumer: SingleArgFunction<T, Unit>) : ValueSink2 {
    override fun accept(value: Any?) {
        // The cast is unchecked, so a wrong type surfaces inside consumer.
        @Suppress("UNCHECKED_CAST")
        consumer.invoke(value as T)
    }
}
