package app.ui

class ItemList4(
    private val list: List<Any?>,
) : SingleArgFunction {
    override fun invoke(p1: Any?): Any? = getItem((p1 as Number).toInt())

    // Reads the element (failing on a bad index) but yields no value.
    fun getItem(index: Int): Any? {
        list[index]
        return null
    }
}
