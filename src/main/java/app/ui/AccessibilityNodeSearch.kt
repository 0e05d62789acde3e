/*
 * Walks the owner's layers from GraphUtils.head onward and, inside each layer whose kind overlaps
 * the mask, its chain of nodes, descending depth-first through matching NodeData children until a
 * ProxyScope turns up. The first match ends the whole search. The scope found then gets
 * revealChild with the owner's context and a FallbackProvider2 built from the optional transform
 * and that context.
 */
package app.ui

// Looks through the nodes of each layer, starting at this owner, for the first ProxyScope within the mask.
internal suspend fun OwnerBase.findNodes(transform: (() -> Bounds)? = null) {
    // A detached owner has no node chain to search, so nothing happens.
    if (!node().isAttached()) {
        return
    }
    val mask = FlagSet.mask(524288)
    if (!node().isAttached()) {
        ByteCodec.fail(CryptoUtils.decode("", (Seeds.nextSeed().toInt() xor -31536).toShort()))
    }
    var node: Node? = node().child()
    var layer = GraphUtils.head(this)
    var bestNode: Node? = null
    search@ while (true) {
        // Cleared at the start of every pass so that running out of layers leaves it null and the
        // function returns without revealing anything.
        bestNode = null
        if (layer == null) {
            break
        }
        if ((Capacity.kind(layer) and mask) != 0) {
            while (node != null) {
                if ((node.kindMask and mask) != 0) {
                    bestNode = node
                    // Holds siblings still to visit when a node has two or more matching children,
                    // and is created only when first needed.
                    var nested: NodeList2? = null
                    while (bestNode != null) {
                        if (bestNode is ProxyScope) {
                            break@search
                        }
                        if ((bestNode.kindMask and mask) != 0 && (bestNode is NodeData)) {
                            var child = (bestNode as NodeData).childrenHead()
                            var count = 0
                            while (child != null) {
                                if ((child.kindMask and mask) != 0) {
                                    count++
                                    if (count == 1) {
                                        bestNode = child
                                    } else {
                                        if (nested == null) {
                                            nested = NodeList2(arrayOfNulls<Node>(16), 0)
                                        }
                                        if (bestNode != null) {
                                            nested.add(bestNode)
                                            bestNode = null
                                        }
                                        nested.add(child)
                                    }
                                }
                                child = child.nextModifier()
                            }
                            // With exactly one matching child, the descent goes straight into it
                            // without touching the stack. For example, with children A, B and C
                            // where only B matches, B becomes the next candidate.
                            if (count == 1) {
                                continue
                            }
                        }
                        bestNode = GraphUtils.pop(nested)
                    }
                }
                node = node.child()
            }
        }
        // The node chain restarts at the next layer's first child, or becomes null once the layers
        // run out.
        layer = layer.nextPath()
        node = layer?.nodeData()?.firstChild()
    }
    val finalNode = bestNode as ProxyScope?
    if (finalNode == null) {
        return
    }
    val ctx = GraphUtils.context(this)
    finalNode.revealChild(ctx, FallbackProvider2(transform, ctx))
}
