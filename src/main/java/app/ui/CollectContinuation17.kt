/*
 * Consumes the first pointer item from the scope and passes its packed position to the collector.
 */
package app.ui

class CollectContinuation17(
    private val collector: Function1<Offset, Unit>,
) : suspend (PointerScope) -> Unit {
    override suspend fun invoke(
        scope: PointerScope,
    ) {
        val down = FlowHelpersKt.awaitFirstItem(scope)
        down.consume()
        collector.invoke(
            Offset.pack(
                down.position,
            ),
        )
        // A null result from delay is not consumed.
        CoroutineUtils2.delay(scope)?.consume()
    }
}
