/*
 * Casts its two arguments, binds the position into sizeCache, and then emits an OffsetEvent only
 * when stateFlow currently holds a flow.
 */
package app.ui

@Keep15
class CollectAction(private val sizeCache: SizeCache, private val stateFlow: StateFlow) :
    LambdaBase(2),
    BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = collect(p1 as Input, p2 as Offset)

    fun collect(position: Input, offset: Offset) {
        sizeCache.bind(position)
        val flow = stateFlow.get()
        if (flow != null) {
            flow.emit(OffsetEvent(offset)).consume()
        }
    }
}
