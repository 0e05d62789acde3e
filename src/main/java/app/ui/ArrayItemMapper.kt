package app.ui

/** Maps [items] through [transform] lazily by index. */
class ArrayItemMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = transform(items[index])
}
