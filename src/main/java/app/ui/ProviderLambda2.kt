/*
 * On each call, it invokes the producer's provider once and passes the result, with the given
 * layout state, to the stored block.
 */
package app.ui

class ProviderLambda2(
    private val block: BinaryFunction2<LayoutState4, FlowItem, CallbackHolder2>,
    private val producer: ScopedProducer
) : SingleArgFunction<LayoutState4, CallbackHolder2> {
    override fun invoke(p1: LayoutState4): CallbackHolder2 {
        val scopedProducer = producer
        return block.invoke(
            p1,
            scopedProducer.provider.invoke()
        )
    }
}
