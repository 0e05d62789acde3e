/*
 * Two-argument callable that decodes the value at an index of an IntCodec.
 */
package app.ui

internal object IndexLookupLambda : LambdaBase<Int?>(2),
    BinaryFunction2 {
    fun lookup(array: IntCodec, idx: Int): Int? {
        return array.decodeAt(idx)
    }

    override fun invoke(p1: Any, p2: Any): Int? {
        return lookup(p1 as IntCodec, (p2 as Number).toInt())
    }
}
