/*
 * Drops empty maps and forwards every other value to collector. A value that is not a Map fails
 * the cast.
 */
package app.ui

internal class MapSuspendStateMachine<T>(private val collector: Handler4) : Handler4 {

    override suspend fun handle(value: Any?) =
        when {
            (value as Map<*, *>).isEmpty() -> Unit
            else -> collector.handle(value)
        }

}
