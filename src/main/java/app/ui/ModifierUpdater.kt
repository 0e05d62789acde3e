/*
 * Bridges a two-argument call to reapplying the parent with index or 1, so index 4 becomes 5; the
 * changed argument is ignored.
 */
package app.ui

internal class ModifierUpdater(
    private val parent: InvalidationTracker,
    private val index: Int
) : BinaryFunction2<Any, Any, Any>, Lambda1(2) {
    override fun invoke(p1: Any, p2: Any): Any {
        invokeInner(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invokeInner(composer: Composer, changed: Int) {
        parent.apply(composer, FlagUtils2.of(index or 1))
    }
}
