/*
 * Callback that wraps the DispatchItem in an Element and emits it through the Painter2.
 */
package app.ui

object ResultDispatcher : Lambda(2), Function2<DispatchItem, Painter2, Unit> {
    override fun invoke(p1: DispatchItem, p2: Painter2): Unit {
        send(p1, p2)
        return Unit.INSTANCE
    }

    fun send(p1: DispatchItem, p2: Painter2) {
        p2.emit(Element(p1))
    }
}
