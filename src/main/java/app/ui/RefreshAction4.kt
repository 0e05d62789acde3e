package app.ui

class RefreshAction4(
    @JvmField val owner: Owner,
    @JvmField val source: ScopeHolder,
    @JvmField val timestamp: Long
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        refresh()
    }

    fun refresh() {
        // Decide which item to use as the base.
        val baseItem: Flag? = if (!Policies1.isVisible(Owner.getState(owner))) {
            // When NOT visible and the record is not empty, use the item of the current page.
            if (!Owner.getRecord(owner).isEmptyOrNull()) {
                Owner.getPage(owner).getPages()?.getCurrent()?.getItem()
            } else {
                Owner.getPage(owner).getPages()?.getItem()
            }
        } else {
            Owner.getPage(owner).getPages()?.getItem()
        }

        // Fallback if null: use provided default source
        val renderBase: Flag = baseItem ?: source.getDefault()

        Flag.update(renderBase, Owner.getPage(owner).getRoot()!!, timestamp, 0.0f)


    }
}
