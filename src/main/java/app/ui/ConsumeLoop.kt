package app.ui

class ConsumeLoop(
    private val source: PressTracker,
    private val collector: ValueProducer<Unit>?,
) {
    // Stores where the pointer went down, then keeps reading events while a change with
    // the same key is still ready, and finally calls [collector].
    suspend fun consume(scope: EventScope) {
        val down = scope.awaitDown(false)
        source.setPosition(down.position)
        if (collector == null) return
        do {
            val event = scope.awaitEvent()
        } while (event.pending().any { it.key.sameKey(down.key) && it.isReady() })
        collector.invoke()
    }
}
