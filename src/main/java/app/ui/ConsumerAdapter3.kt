package app.ui

import java.util.function.Consumer
import kotlin.coroutines.Continuation

/**
 * Wraps the given continuation in a [Consumer].
 *
 * @param continuation continuation handed to the consumer
 *
 * @return consumer built around [continuation]
 */
public fun <T> asConsumer(continuation: Continuation<in T>): Consumer<T>
{
    return ConsumerAdapter3Impl(continuation)
}
