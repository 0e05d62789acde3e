/*
 * Forwards the owner's first match for each emitted ItemList3 downstream, and drops items that
 * have no match.
 */
package app.ui

internal class TransitionFlowCollector(
    val collector: Handler4,
    val owner: ActivityJobController,
) : Handler4 {
    override suspend fun emit(
        value: kotlin.Any?,
    ) {
        val item = value as ItemList3
        owner.findFirstMatch(item)?.let { transition -> collector.emit(transition) }
    }
}
