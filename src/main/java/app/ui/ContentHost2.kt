/*
 * Collects the content items declared by a builder block. Each item becomes an ActionHandlers
 * entry added to a SlotList, which a PageList wraps.
 */
package app.ui

internal class ContentHost2(
    block: ContentScope.() -> Unit
) : ContentHostBase<ActionHandlers>(),
    ContentScope {

    override val slots: SlotList<ActionHandlers> = SlotList()
    val pages: PageList = PageList(slots)

    /**
     * The block runs during construction, and it can add items only because slots is initialised
     * above this block.
     */
    init {
        block()
    }

    /**
     * A missing key or span stays null rather than becoming a lambda, while the content type is
     * always wrapped.
     */
    override fun item(
        key: Any?,
        contentType: Any?,
        span: ItemSpan?,
        content: (ItemScope, Composer, Int) -> Unit
    ) {
        // A single item is stored as an interval of one slot
        insertContent(
            1,
            if (key != null) { _: Int -> key } else null,
            { _: Int -> contentType },
            if (span != null) { _: Int -> span } else null,
            lambdaInstance(657818596, true, ItemContentAdapter(content))
                as (ItemScope, Int, Composer, Int) -> Unit
        )
    }

    override fun insertContent(
        index: Int,
        key: ((Int) -> Any)?,
        onArgs: (Int) -> Any?,
        onEnter: ((Int) -> ItemSpan)?,
        action: (ItemScope, Int, Composer, Int) -> Unit
    ) {
        val holder = ActionHandlers(key, onArgs, onEnter, action)
        slots.add(index, holder)
    }
}
