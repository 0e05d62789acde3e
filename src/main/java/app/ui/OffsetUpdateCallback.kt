/*
 * Forwards node operations to a delegate applier, adding a fixed offset to every index while no
 * node has been descended into. add raises a depth counter and end lowers it, so nested operations
 * use indices unchanged.
 */
package app.ui

class OffsetUpdateCallback<N>(
    private val delegate: NodeApplier<N>, private val offset: Int
): NodeApplier<N> {
    private var depth = 0
    override fun clear() {
        // Only logs; the delegate is not cleared.
        Logger2.log(KeyTable.decode("", (Constants.nextSlot() xor 0x5a49.toInt()).toShort()))
    }
    override fun current(): N {
        return delegate.current()
    }
    override fun set(
        index: Int, node: N,
    ) {
        // With offset 3 at depth 0, set(2) reaches the delegate as set(5); after one add it stays
        // set(2).
        delegate.set(index + if (depth == 0) offset else 0, node)
    }
    override fun add(
        node: N,
    ) {
        depth++
        delegate.add(node)
    }
    override fun end() {
        if (!(depth > 0)) {
            // Logs when end comes without a matching add, then still decrements and forwards.
            Logger2.log(FieldNameDecoder.decode("", (SeedSource.nextSeed() xor 0xffffeaf9.toInt()).toShort()))
        }
        depth--
        delegate.end()
    }
    override fun remove(index: Int, count: Int) {
        delegate.remove(index + if (depth == 0) offset else 0, count)
    }
    override fun insert(index: Int, node: N) {
        delegate.insert(index + if (depth == 0) offset else 0, node)
    }
    override fun move(from: Int, to: Int, count: Int) {
        delegate.move(
            from + if (depth == 0) offset else 0, to + if (depth == 0) offset else 0, count
        )
    }
}
