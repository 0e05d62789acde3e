/*
 * Shared two-argument function that looks up an Int? in an IntCodec by index.
 */
package app.ui

class IndexLookup2 : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    /**
     * The untyped entry point casts its arguments and forwards them to the typed overload; the
     * wrong argument types make a cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as IntCodec, (p2 as Number).toInt())

    fun invoke(store: IntCodec, index: Int): Int? = store.valueAt(index)

    companion object {
        @JvmField
        val INSTANCE = IndexLookup2()
    }
}
