/*
 * Holds a node, its bindings and two flag words, and on each invocation passes them with the given
 * composer to Binder3.bind.
 */
package app.ui

class BindingsInvoker(
    private val node: GroupNode2,
    private val bindings: Map<String, Provider>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored changedFlags get bit 0 set before
        // FlagUtils2.toFlags converts them.
        Binder3.bind(node, bindings, composer, FlagUtils2.toFlags(changedFlags or 1), defaultFlags)
    }
}
