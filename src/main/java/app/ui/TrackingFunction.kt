/*
 * Forwards each event only after storing it in cache, so the cache already holds the value when
 * signal runs.
 */
package app.ui

internal class TrackingFunction(
    @JvmField val cache: MutableValueHolder<Event2>,
    @JvmField val signal: (Event2) -> Unit
) : Function1<Event2, Unit> {
    override fun invoke(value: Event2) {
        cache.setValue(value)
        signal(value)
    }
}
