/*
 * A Long callback that drops its argument: invoke forwards to consume, which has an empty body.
 */
package app.ui

internal object NoOpLongConsumer2 : (Long) -> Unit {
    override fun invoke(p1: Long) {
        consume(p1)
    }

    fun consume(@Suppress("UNUSED_PARAMETER") value: Long) {
    }
}
