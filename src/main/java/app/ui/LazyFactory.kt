/*
 * Deferred constructor that builds a new ItemFilter from its five stored arguments on each call.
 */
package app.ui

private class LazyFactory(
    private val flag: Boolean,
    private val owner: DensityInfo,
    private val item: Item,
    private val filter: (Item) -> Boolean,
    private val source: Boolean,
) : Function0<ItemFilter> {
    override fun invoke(): ItemFilter =
        ItemFilter(flag, owner, item, filter, source)
}
