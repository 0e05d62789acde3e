/*
 * Adjusts a shared NativeCounter for each emitted Marker: LongWrapper and ListItem add one, while
 * ViewModelHolder, ScopeHolder and Tracker subtract one.
 */
package app.ui

class CountingCollector<T>(
    private val counter: NativeCounter
) : FlowCollector<Marker> {
    override suspend fun emit(value: Marker) {
        when (value) {
            is LongWrapper,
            is ListItem ->
                counter.count += 1

            is ViewModelHolder,
            is ScopeHolder,
            is Tracker ->
                counter.count -= 1
        }
    }
}
