/*
 * Walks a tree of Keyed nodes depth-first, using a growable array as a stack that pops from its
 * end. walkTree reports each readable node with non-empty bounds to a visitor, together with its
 * nesting level, and then recurses into it. Unreadable nodes are passed over, so their children
 * count at the same level. forEachMatch descends only through nodes that pass a predicate, and
 * isReadable decides readability from two modifier lookups.
 */
package app.ui

object TreeWalker {

    // Falls back to depth 0 when bit 2 of the mask is set.
    @JvmStatic
    fun walk(keyed: Keyed, flags: Int, visitor: Function1<TaggedNode, Unit>, mask: Int, any: Any?) = walkTree(keyed, flags.takeUnless { (mask and 2) != 0 } ?: 0, visitor)

    @JvmStatic
    fun walkTree(keyed: Keyed, depth: Int, visitor: Function1<TaggedNode, Unit>) {
        val queue = GrowableArray(arrayOfNulls<Keyed>(16), 0)

        var children: List<Keyed> = childrenOf(keyed)

        traverse@ while (true) {
            queue.addAll(queue.size(), children)

            // Example at depth 0: the children are [A, B], and B is unreadable and the parent of
            // C. B is popped first, C is pushed after A and popped next, and then A, so C and A
            // are both reported at level 1.
            while (queue.size() != 0) {
                val node = Outlines.takeFromEnd(queue, 1) as Keyed

                if (isFiltered(node)) {
                    continue
                }

                // A node that carries the key from all() is skipped together with its whole
                // subtree.
                if (node.modifiers().contains(NodeKeys.INSTANCE.all())) {
                    continue
                }

                val block = node.layoutNode()

                if (block == null) {
                    // Decodes the message for a node without layout.
                    val seed = (DecodeSeed.value() xor 0xffff8be8.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = GlyphCodec.of(codePoint)
                        codePoints[count] = codec.fromKey((seed.toInt() xor count) + codec.toKey(codePoint))
                        count++
                    }
                    throw Outlines.stateError(String(codePoints, 0, count))
                }

                val coordinates = block.owner()

                val bounds = DrawableLeaf.bounds(LayoutBounds.boundsOf(coordinates))

                if (bounds.isEmpty()) {
                    continue
                }

                // The outer loop restarts and appends this node's children to the remaining queue
                // without clearing it, so the current depth is kept.
                if (!isReadable(node)) {
                    children = childrenOf(node)
                    continue@traverse
                }

                val level = 1 + depth
                visitor.invoke(TaggedNode(node, level, bounds, coordinates))
                walkTree(node, level, visitor)
            }

            break
        }
    }

    @JvmStatic
    fun walkOf(keyed: Keyed): Function2<StepValue, continuation<StepValue>, Any?>? = walkerFor(keyed.modifiers(), ComposerStatics.INSTANCE.source())

    @JvmStatic
    fun forEachMatch(keyed: Keyed, predicate: Function1<Keyed, Boolean>) {
        val queue = GrowableArray(arrayOfNulls<Keyed>(16), 0)
        queue.addAll(queue.size(), childrenOf(keyed))

        while (queue.size() != 0) {
            val node = Outlines.takeFromEnd(queue, 1) as Keyed

            // The start node itself is never tested, and a false result prunes that node's
            // children.
            if (predicate.invoke(node)) {
                queue.addAll(queue.size(), childrenOf(node))
            }
        }
    }

    @JvmStatic
    fun isReadable(keyed: Keyed): Boolean {
        val walkerOf = walkOf(keyed)
        val range: RangeHolder? = walkerFor(keyed.modifiers(), NodeKeys.INSTANCE.alt())

        // A provider value of zero or below makes the node unreadable even when both lookups
        // succeed.
        return walkerOf != null && range != null &&
            (range.valueProvider().invoke() as Number).toFloat() > 0.0f
    }

    @JvmStatic
    fun childrenOf(keyed: Keyed): List<Keyed> = keyed.children(false, false, false)
}
