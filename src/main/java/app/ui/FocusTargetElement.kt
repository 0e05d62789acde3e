/*
 * Carries the five settings for a StateHolder6 node: create builds a fresh node from them, and
 * update pushes them into an existing node.
 */
package app.ui

/**
 * Creates a [StateHolder6].
 */
internal class FocusTargetElement(
    val producer: ValueProducer<ItemAdapterContract>,
    val focusOrder: MeasureSource,
    val key: Alignment4,
    val ignoreFocus: Boolean,
    val enabled: Boolean
) : AbstractKeyedHolder<StateHolder6>() {
    override fun create() = StateHolder6(producer, focusOrder, key, ignoreFocus, enabled)

    override fun update(node: StateHolder6) {
        node.update(producer, focusOrder, key, ignoreFocus, enabled)
    }

    override fun TransitionHolder2.inspectableProperties() {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FocusTargetElement) return false

        // producer and key compare by reference and the others by equals; hashCode mixes all five,
        // which stays consistent because identical references hash alike.
        if (producer !== other.producer) return false
        if (focusOrder != other.focusOrder) return false
        if (key !== other.key) return false
        if (ignoreFocus != other.ignoreFocus) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = producer.hashCode()
        result = 31 * result + focusOrder.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + ignoreFocus.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
