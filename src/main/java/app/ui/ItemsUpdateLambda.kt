/*
 * Invoked on an Element, it adds a ListInvoker built from animate, items and flag as layout items,
 * then invalidates removed.
 */
package app.ui

class ItemsUpdateLambda(
    val removed: Callback3<Unit2>,
    val animate: List<MeasuredLazyItem>,
    val items: List<MeasuredLazyItem>,
    val flag: Boolean,
) : LambdaBase<Unit2>(1), Function1<Element, Unit2>
{

    override fun invoke(p1: Element): Unit2 { applyItems(p1)

    return Unit2 }

    fun applyItems(p1: Element) { p1.addLayoutItems(ListInvoker(animate, items, flag))

    // Invalidation runs after the items are added, so whatever reads removed afterwards sees the
    // new layout items.
    StateInvalidator.invalidate(removed) }
}
