/*
 * A ScrollEffect that adds no behaviour of its own: it unpacks the offset, passes it to the block
 * and returns the block's result. It reports itself disabled.
 */
package app.ui

internal object DefaultTimePolicy : ScrollEffect {
    override fun consume(offsetUnits: Long, axis: Int, block: SingleArgFunction<Offset, Offset>): Long {
        val offset = Offset.fromPacked(offsetUnits)
        return block(offset).packedValue()
    }
    override fun runSuspend(
        sizeBytes: Long,
        block: Function2<Offset2, Continuation2<Offset2>, Any>,
        continuation: Continuation2<Unit>
    ): Any {
        val offset2 = Offset2.fromPacked(sizeBytes)
        val result = block.invoke(offset2, continuation)
        // The suspension marker is passed through so that the caller suspends. If the block
        // completes directly, its Offset2 is dropped and Unit is returned.
        if (result === CoroutineSuspension.coroutineSuspended()) return result
        return Unit
    }
    override fun createState(): OwnerBase = DefaultStateHolder()
    override fun isEnabled(): Boolean = false
}
