/*
 * Sends one scope signal upstream on the first positive value. The shared flag blocks later
 * signals, and values of zero or less are ignored.
 */
package app.ui

internal class TakeFlow<T>(
    @JvmField val flag: BooleanHolder,
    @JvmField val upstream: FlowCollector<in ScopeSignal>
 ) : FlowCollector<Int> {

    override suspend fun emit(
        value: Int
    ) {
        if (value <= 0) {
            return
        }

        if (flag.value) {
            return
        }

        flag.value = true

        upstream.emit( ScopeSignal.instance )
    }
}
