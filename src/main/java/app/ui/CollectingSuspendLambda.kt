/*
 * Runs collect once, passing it a KeyedContext built from state and captureKeyed().
 */
package app.ui

suspend fun CoroutineScope3.collectingSuspend(collect: suspend (ScopedCollector) -> Unit, state: MutableValueHolder) {
    val ctx = KeyedContext(state, this.captureKeyed())
    collect(ctx)
}
