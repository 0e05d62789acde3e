package app.ui

/** Maps [items] through [transform] lazily by index. */
class ListItemMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = transform(items[index])
}
