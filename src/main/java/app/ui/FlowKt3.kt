/*
 * transformFlow hands its source and transform to dispatchFlow, whose branch 1 wraps the transform
 * in a collector and builds a flow limited to one item.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
fun dispatchFlow(index: Int, vararg args: Any?): Any? {
    // The branch is the index modulo a key mixed with SlotStore.current(), and any other remainder
    // yields null.
    return when (index % (0x866613CD.toInt() xor SlotStore.current())) {
        1 -> {
            val source = args[0] as ValueSource5<Any?>
            val transform = args[1] as suspend (Any?, Any?) -> Unit
            FlowOps2.limit(FlowOps2.build(source, null, ContinuationCollector<Any?>(transform, null)), 1)
        }
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> transformFlow(source: ValueSource5<out T>, transform: suspend (T, T) -> Unit): CollectableFlow<T> = dispatchFlow(86360, source, transform) as CollectableFlow<T>
