/*
 * Looks up and removes elements keyed against a single NodeHost. fold and findNode hand off to
 * ElementDefaults. getElement and withoutElement check a TypedContextKey first and fall back to an
 * identity check against NodeHost.Key. setElement does nothing.
 */
package app.ui

object NodeTraversal {
    fun <R> foldNode(node: NodeHost, initial: R, operation: Function2<R, ContextElement5, R>): R {
        return ElementDefaults.fold(node, initial, operation)
    }

    fun findNode(node: NodeHost, key: CaptureTarget): CaptureTarget? {
        return ElementDefaults.findNodeByKey(node, key)
    }

    /**
     * A typed key matches only if it accepts the node's key and castElement returns non-null. Any
     * other key matches only if it is NodeHost.Key itself.
     */
    fun <T: ContextElement5> getElement(node: NodeHost, key: ContextHolder<T>): T? {
        if(key is TypedContextKey<*, *>) {
            if(key.acceptsKey(node.key)) {
                val element = key.castElement(node)
                if(element != null) {
                    return element as T
                }
            }
            return null
        }
        if(NodeHost.Key === key) {
            return node as T
        }
        return null
    }

    /**
     * This mirrors getElement. On a match the result is EmptyContext, because the node is the only
     * element; otherwise the node comes back unchanged.
     */
    fun withoutElement(node: NodeHost, key: ContextHolder<*>): CaptureTarget {
        if(key is TypedContextKey<*, *>) {
            if(key.acceptsKey(node.key) && key.castElement(node) != null) {
                return EmptyContext
            }
            return node
        }
        if(NodeHost.Key === key) {
            return EmptyContext
        }
        return node
    }

    fun setElement(node: NodeHost, block: Continuation2<*>) {
        // Nothing to release.
    }
}
