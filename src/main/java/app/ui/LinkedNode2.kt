package app.ui

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@InternalApi
@Suppress("UNCHECKED_CAST")
internal abstract class LinkedNode2<N : LinkedNode2<N>>(
    prev: N?
) {
    // Field names are looked up by the updaters below.
    @JvmField
    @Volatile
    var `_next$volatile`: Any? = null

    @JvmField
    @Volatile
    var `_prev$volatile`: Any? = prev

    private fun loadPrevRaw(): Any? = `_prev$volatile`

    private fun loadNextRaw(): Any? = `_next$volatile`

    private fun storeNextRaw(value: Any?) {
        `_next$volatile` = value
    }

    private fun storePrevRaw(value: Any?) {
        `_prev$volatile` = value
    }

    /**
     * Raw next reference, which may be the closed marker.
     */
    private val nextOrClosed: Any?
        get() = NEXT_UPDATER.get(this)

    val prevNode: N?
        get() = PREV_UPDATER.get(this) as N?

    /**
     * The next node, or null if there is none or this node is closed.
     */
    val nextNode: N?
        get() {
            val next = nextOrClosed
            if (next === LinkedListSymbols.closed()) return null
            return next as N?
        }

    /**
     * Returns the next node, or calls [onClosed] if this node is closed.
     */
    fun nextOrIfClosed(onClosed: () -> Nothing): N? {
        val next = nextOrClosed
        if (next === LinkedListSymbols.closed()) onClosed()
        return next as N?
    }

    /**
     * @returns true if this is the last node in a linked list
     */
    val isLastLink: Boolean
        get() = nextNode == null

    abstract val isRemoved: Boolean

    fun markClosed(): Boolean {
        val closed = LinkedListSymbols.closed()
        while (true) {
            if (NEXT_UPDATER.compareAndSet(this, null, closed)) return true
            val next = NEXT_UPDATER.get(this)
            if (next != null) return false
        }
    }

    fun resetPrev() {
        PREV_UPDATER.set(this, null)
    }

    fun storeNext(node: N): Boolean {
        while (true) {
            if (NEXT_UPDATER.compareAndSet(this, null, node)) return true
            val next = NEXT_UPDATER.get(this)
            if (next != null) return false
        }
    }

    /**
     * Unlinks this node by connecting the nearest alive neighbours; the last node is never unlinked.
     */
    fun removeLinked() {
        if (DebugFlags.assertionsEnabled() && !isRemoved && !isLastLink) throw AssertionError()
        if (isLastLink) return
        outer@ while (true) {
            // Find alive next and previous nodes
            val prev = findAlivePrev()
            val next = findAliveOrTerminatorNext()
            // Link them
            while (true) {
                val current = PREV_UPDATER.get(next)
                val updated = if (current == null) null else prev
                do {
                    if (PREV_UPDATER.compareAndSet(next, current, updated)) {
                        if (prev != null) NEXT_UPDATER.set(prev, next)
                        // Retry if a neighbour got removed meanwhile
                        if (next.isRemoved && !next.isLastLink || prev != null && prev.isRemoved) continue@outer
                        return
                    }
                } while (PREV_UPDATER.get(next) === current)
            }
        }
    }

    /**
     * Returns the first non-removed node after this one, or the last node if all following nodes are removed.
     */
    private fun findAliveOrTerminatorNext(): N {
        if (DebugFlags.assertionsEnabled() && isLastLink) throw AssertionError()
        var next = nextNode!!
        while (next.isRemoved) next = next.nextNode ?: break
        return next
    }

    private fun findAlivePrev(): N? {
        var prev = prevNode
        while (prev != null && prev.isRemoved) prev = PREV_UPDATER.get(prev) as N?
        return prev
    }

    private fun updateField(
        updater: AtomicReferenceFieldUpdater<Any, Any?>,
        owner: Any,
        transform: (Any?) -> Any?
    ) {
        while (true) {
            val current = updater.get(owner)
            val updated = transform(current)
            do {
                if (updater.compareAndSet(owner, current, updated)) return
            } while (updater.get(owner) === current)
        }
    }

    companion object Marker {
        @JvmField
        val NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedNode2::class.java,
                Any::class.java,
                CryptoUtils.decode("", (SeededRandom.state() xor 0xffff9466.toInt()).toShort())
            )

        @JvmField
        val PREV_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedNode2::class.java,
                Any::class.java,
                StringDecoderB.decodeWithOffset(
                    "",
                    (SeedSource.state() xor 0x345a).toShort(),
                    SeedSource.state().let { (21583.inv() and it) or (it.inv() and 0x544f) }.toShort()
                )
            )
    }
}
