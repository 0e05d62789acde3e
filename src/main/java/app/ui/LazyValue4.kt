package app.ui

internal class LazyValue4(
    private val manager: LayoutState3,
) : ValueProducer<LongPair5> {
    override fun invoke(): LongPair5 = manager.resolve()
}
