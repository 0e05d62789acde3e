package app.ui

internal class ArrayAccessor(
    private val items: Array<Any?>
) : SingleArgFunction<Int, Any?> {
    override fun invoke(v: Int): Any? {
        // The element is read but not returned
        items[v]
        return null
    }
}
