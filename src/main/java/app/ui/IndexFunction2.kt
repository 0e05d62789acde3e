/*
 * One-argument function that ignores its input and returns the index given at construction.
 */
package app.ui

class IndexFunction2(private val index: Int): ArityLambda(1), SingleArgFunction<Int, Int> {

    override fun invoke(p1: Int): Int {
        return valueAt(p1)
    }

    /**
     * 忽略参数，始终返回固定的索引
     */
    fun valueAt(number: Int): Int {
        return index
    }

}
