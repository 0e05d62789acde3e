/*
 * Draws every item on the given canvas with sources[i] at the same index, so sources needs at
 * least items.size entries, and the holder values are read again for each item.
 */
package app.ui

internal class ForEachAction(
    val items: Array<Item4>, val sources: List<IconSource>, val constraints: Constraints, val left: StateHolder, val right: StateHolder, val mode: MeasurePolicyHolder
) : LambdaBase(1),
    Function1<Canvas2, Unit> {
    override fun invoke(p1: Canvas2) {
        items.forEachIndexed { i, item ->
            Scope3.draw(
                p1, item, sources[i], constraints.current(), left.value, right.value, MeasurePolicyHolder.policy(mode)
            )
        }
    }
}
