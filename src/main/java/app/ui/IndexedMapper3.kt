/*
 * Turns a two-argument function into an index-only one by passing f the index and the list element
 * there.
 */
package app.ui

class IndexedMapper3(private val f: BinaryFunction2<Int, Any?, Any?>, private val list: List<*>) :
    SingleArgFunction<Int, Any?> {
    override fun invoke(i: Int): Any? = f(i, list[i])
}
