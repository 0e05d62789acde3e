/*
 * Builds a context from callOptions via Holder3.of and starts it.
 */
package app.ui

suspend fun CoroutineScope3.resumeSuspend(callOptions: Holder3) {
    val coroutineContext3: CoroutineContext3 = Holder3.of(callOptions)
    coroutineContext3.start()
}
