/*
 * Wraps a callback as a keyed node element: create builds a ChainedCallback from it, update hands
 * the same callback to an existing node, and applyTo records it in a transition holder. Equality
 * and hashing both rest on the callback alone.
 */
package app.ui

/**
 * Node element holding a callback; two wrappers are equal only when they hold the same callback instance.
 */
class FunctionWrapper(
    val function: (Context3) -> Unit,
) : AbstractKeyedHolder<ChainedCallback>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionWrapper) return false

        return function === other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * applyTo first sets a derived value on the transition, then puts the callback into the map
     * returned by get() under a second derived key.
     */
    override fun applyTo(transition: TransitionHolder2) {
        val set = StringDecoder3.decode(
            "",
            (Flags.nextKey() xor 0xFFFFA45D.toInt()).toShort(),
            (Flags.nextKey() xor 0xFFFFC577.toInt()).toShort()
        )

        transition.set(set)

        val put = DigestHelper.decode(
            "",
            (Constants.nextKey() xor 0x013B).toShort(),
            (Constants.nextKey() xor 0x38AF).toShort()
        )

        transition.get().put(put, function)
    }

    override fun update(node: ChainedCallback) {
        node.update(function)
    }

    override fun create(): ChainedCallback = ChainedCallback(function)
}
