/*
 * Tracks layout flags for one host node, caches integer values keyed by SpanKey, and picks which
 * host should receive pending layout work. collectValues rebuilds the cache by visiting the node
 * with a StateTransitionHandler, then merging the tail coordinator's values, and clears dirty.
 * propagateLayout climbs the parent chain, forwarding remeasure or layout requests and marking
 * each ancestor dirty. Subclasses supply measureOffset, valuesFor and getFloatValue, which
 * putValueImpl uses to carry a value through the coordinator chain.
 */
package app.ui

abstract class BaseLayoutNode2(val node: LayoutHost2) {
    var needsRemeasure = false

    var requiresParentRemeasure = false

    var hostRelayoutPending = false

    var requestLayoutPending = false

    var forceLayout = false

    /**
     * Starts true so the cache counts as stale until collectValues runs; clearFlags sets it back
     * to true.
     */
    var dirty = true

    private val values = HashMap<SpanKey, Int>()

    /**
     * Host chosen by updateLayoutTarget, or null when none applies; clearFlags forgets it.
     */
    private var layoutTarget: LayoutHost2? = null
    fun clearFlags() {
        needsRemeasure = false
        requiresParentRemeasure = false
        requestLayoutPending = false
        hostRelayoutPending = false
        forceLayout = false
        dirty = true
        layoutTarget = null
    }
    abstract fun measureOffset(coordinator: CoordinatorNode?, offset: Long): Long
    abstract fun valuesFor(coordinator: CoordinatorNode?): Map<SpanKey, Int>
    abstract fun getFloatValue(coordinator: CoordinatorNode?, key: SpanKey): Int

    fun currentValues(): Map<SpanKey, Int> = values

    fun collectValues() {
        // Cleared first so keys from an earlier pass do not survive; putAll then overwrites any
        // key the visit left with the tail's value.
        values.clear()
        node.visit(StateTransitionHandler(this))
        values.putAll(valuesFor(node.getTail()))
        dirty = false
    }

    /**
     * A node with pending layout is its own target; otherwise it adopts the parent's target if
     * that target has pending work, or else replaces an idle current target with that target's
     * parent's recomputed target. With no parent, the target is left unchanged.
     */
    fun updateLayoutTarget() {
        val computedTarget: LayoutHost2?
        if (hasPendingLayout()) {
            computedTarget = node
        } else {
            val parent = node.parentHost() ?: return
            val parentTarget = parent.layoutNode().layoutTarget
            computedTarget =
                if (parentTarget != null && parentTarget.layoutNode().hasPendingLayout()) {
                    parentTarget
                } else {
                    val currentTarget = layoutTarget
                    // Keep the current target when there is none or it still has pending work.
                    if (currentTarget == null || currentTarget.layoutNode().hasPendingLayout()) {
                        return
                    }
                    val newParent = currentTarget.parentHost()
                    // Recomputes the parent's target first so the next line reads an up-to-date
                    // value.
                    newParent?.layoutNode()?.updateLayoutTarget()
                    currentTarget.parentHost()?.layoutNode()?.layoutTarget
                }
        }
        layoutTarget = computedTarget
    }

    fun hasLayoutTarget(): Boolean {
        updateLayoutTarget()
        return layoutTarget != null
    }
    /**
     * Recurses to the root. For the parent, requiresParentRemeasure takes precedence over a layout
     * request, so at most one of the two is sent.
     */
    fun propagateLayout() {
        dirty = true
        val parent = node.parentHost() ?: return
        when {
            requiresParentRemeasure -> parent.requestRemeasure()
            needsRemeasure || requestLayoutPending -> parent.requestLayout()
        }
        if (hostRelayoutPending) {
            node.requestRemeasure()
        }
        if (forceLayout) {
            node.requestLayout()
        }
        parent.layoutNode().propagateLayout()
    }

    /**
     * requestLayoutPending is not counted, so that flag alone does not make the node its own
     * layout target.
     */
    fun hasPendingLayout(): Boolean {
        return requiresParentRemeasure ||
            needsRemeasure ||
            hostRelayoutPending ||
            forceLayout
    }

    /**
     * Packs newValue into both halves and passes it through measureOffset for each coordinator
     * from source up to, but not including, the tail. A coordinator whose valuesFor map has the
     * key resets both halves to its own value. The result is rounded, e.g. 12.6f becomes 13.
     */
    private fun putValueImpl(
        key: SpanKey,
        newValue: Int,
        source: CoordinatorNode
    ) {
        // Both packed halves start out as the same float value.
        val startValue = newValue.toFloat()
        var targetRange: Long = PackedFloats(
            (startValue.toRawBits().toLong() shl 32) or (startValue.toRawBits().toLong() and 0xffffffffL)
        ).raw
        var current: CoordinatorNode = source
        while (true) {
            targetRange = measureOffset(current, targetRange)
            // The tail must be reachable from source through next(), or this throws on null.
            current = current.next()!!
            if (current == node.getTail()) {
                break
            }
            val targetSpan = current
            if (valuesFor(targetSpan).containsKey(key)) {
                val floatValue = getFloatValue(targetSpan, key).toFloat()
                targetRange = PackedFloats(
                    (floatValue.toRawBits().toLong() shl 32) or (floatValue.toRawBits().toLong() and 0xffffffffL)
                ).raw
            }
        }
        // Secondary keys read the low packed float, all others the high one.
        val value = Math.round(
            if (key is SecondarySpanKey) {
                Float.fromBits((targetRange and 0xffffffffL).toInt())
            } else {
                Float.fromBits((targetRange shr 32).toInt())
            }
        )
        // The first value for a key is stored as is; later ones are merged with the stored value
        // by MetricDimensionCombinator.
        values[key] =
            if (values.containsKey(key)) {
                MetricDimensionCombinator
                    .combine(key, values.getValue(key), value)
            } else {
                value
            }
    }
}
