package app.ui

/**
 * Singleton element callback that ignores its argument and does nothing, for places where a
 * handler is required.
 */
internal object NoOpInvoker : Function1<Element, Unit> {

    override fun invoke(it: Element) {

    }
}
