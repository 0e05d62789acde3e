/*
 * Finds and recomputes event sources that read a given key after a change. Callers record node and
 * key pairs, or wrapped listener and key pairs, into parallel lists, and the first record
 * schedules one flush on the owner. flush runs markPath for each recorded pair whose node still
 * needs a recompute. markPath walks the node tree below that pair, gathering matching subscribers
 * into a shared set. After both lists are processed and cleared, each subscriber in the set is
 * recomputed once.
 */
package app.ui

import java.util.HashSet

internal class DependencyTracker(val owner: OwnerView) {
    /**
     * True from the first record until flush starts, so only one flush is posted at a time.
     */
    private var pending = false
    /**
     * nodeList and keyList are parallel: entry i of one pairs with entry i of the other.
     */
    private val nodeList = ListHolder<EventSource>(arrayOfNulls(16), 0)
    private val keyList = ListHolder<AbstractRef<*>>(arrayOfNulls(16), 0)
    /**
     * listeners and states form a second parallel pair, filled only by recordListener.
     */
    private val listeners = ListHolder<LayoutItem>(arrayOfNulls(16), 0)
    private val states = ListHolder<AbstractRef<*>>(arrayOfNulls(16), 0)

    /**
     * Walks depth-first from node's anchor over nodes carrying flag 32 and adds to subscribers
     * every EventSource whose ref is a Function1Marker and whose keys contain state.
     */
    private fun markPath(node: BaseFilter, state: AbstractRef<*>, subscribers: MutableSet<EventSource>) {
        val nodeFlag = AnchorFlags.of(32)
        // When the anchor does not need a recompute, a message is logged through ErrorReporter and
        // the walk still goes ahead.
        if (!node.anchor().needsRecompute()) {
            val shift = (CipherKeys.key() xor 0x18e7).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharMapper.of(codePoint)
                codePoints[length] = mapper.fromCode(mapper.toCode(codePoint) - (shift + shift + shift + length))
                length++
            }
            ErrorReporter.log(String(codePoints, 0, length))
        }
        val stack = ListHolder<BaseFilter>(arrayOfNulls(16), 0)
        val first = node.anchor().next()
        // With no node after the anchor, the walk is seeded by collect from the anchor itself;
        // otherwise it starts at that next node.
        if (first == null) {
            collect(stack, node.anchor(), false)
        } else {
            stack.push(first)
        }
        outer@ while (stack.size() != 0) {
            val current = pop(stack, 1) as BaseFilter
            // Nodes without the flag are not searched, but collect below still extends the walk
            // from them.
            if ((current.flags() and nodeFlag) != 0) {
                var anchor: BaseFilter? = current
                while (anchor != null) {
                    if ((anchor.anchorFlags() and nodeFlag) != 0) {
                        var cursor: BaseFilter? = anchor
                        var siblings: ListHolder<BaseFilter>? = null
                        while (cursor != null) {
                            if (cursor is LocalNode) {
                                if (cursor is EventSource) {
                                    if (cursor.ref() is Function1Marker && cursor.keys().contains(state)) {
                                        subscribers.add(cursor)
                                    }
                                }
                                // A node that provides the key itself hides it from the rest of its subtree
                                if (cursor.provided().matches(state)) {
                                    continue@outer
                                }
                            } else if ((cursor.anchorFlags() and nodeFlag) != 0 &&
                                cursor is ModifierNodeBase
                            ) {
                                // A single flagged child is followed directly. With two or more,
                                // the first is moved to siblings along with the rest, so every
                                // branch is visited.
                                var count = 0
                                var child: BaseFilter? = cursor.firstChild()
                                while (child != null) {
                                    if ((child.anchorFlags() and nodeFlag) != 0) {
                                        if (++count == 1) {
                                            cursor = child
                                        } else {
                                            if (siblings == null) {
                                                siblings = ListHolder<BaseFilter>(arrayOfNulls(16), 0)
                                            }
                                            if (cursor != null) {
                                                siblings.push(cursor)
                                                cursor = null
                                            }
                                            siblings.push(child)
                                        }
                                    }
                                    child = child.next()
                                }
                                // Exactly one flagged child became the new cursor, so the loop
                                // continues without consulting siblings.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The cursor comes from siblings next; the inner loop ends once this
                            // yields null.
                            cursor = next(siblings)
                        }
                    }
                    anchor = anchor.next()
                }
            }
            collect(stack, current, false)
        }
    }

    /**
     * Repeated calls before the flush runs post nothing more.
     */
    fun invalidate() {
        if (!pending) {
            pending = true
            owner.post {
                flush()
            }
        }
    }

    fun record(node: EventSource, ref: AbstractRef<*>) {
        nodeList.push(node)
        keyList.push(ref)
        invalidate()
    }

    fun flush() {
        // Cleared first so that records made during the flush schedule another flush.
        pending = false
        // A set, so a subscriber reached from several pairs is recomputed only once.
        val subscribers = HashSet<EventSource>()
        for (i in 0 until listeners.size()) {
            val listener = listeners.content[i] as LayoutItem
            val state = states.content[i] as AbstractRef<*>
            if (listener.chain().owner().needsRecompute()) {
                markPath(listener.chain().owner(), state, subscribers)
            }
        }
        // Both lists are cleared together so that their indices stay paired.
        listeners.clear()
        states.clear()
        for (idx in 0 until nodeList.size()) {
            val node = nodeList.content[idx] as EventSource
            val state = keyList.content[idx] as AbstractRef<*>
            if (node.needsRecompute()) {
                markPath(node, state, subscribers)
            }
        }
        nodeList.clear()
        keyList.clear()
        // Recomputation waits until both passes finish, so every subscriber is known first.
        subscribers.forEach { it.recompute() }
    }

    fun recordItem(node: EventSource, state: AbstractRef<*>) {
        nodeList.push(node)
        keyList.push(state)
        invalidate()
    }

    fun recordListener(node: EventSource, state: AbstractRef<*>) {
        // The node is stored in wrapped form; flush reaches its owner through chain().owner().
        listeners.push(wrap(node))
        states.push(state)
        invalidate()
    }
}
