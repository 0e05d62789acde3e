package app.ui

/**
 * Applies [transform] to the [table] entry at the given index.
 */
class IndexedListMapper2(
    val transform: SingleArgFunction<Any?, Any?>,
    val table: List<Any?>,
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {

    override fun invoke(index: Any?): Any? = mapAt((index as Number).toInt())

    fun mapAt(index: Int): Any? = transform.invoke(table[index])
}
