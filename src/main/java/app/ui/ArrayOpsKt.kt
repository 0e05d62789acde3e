package app.ui

fun Array<out Any?>.removeAt(index: Int): Array<out Any?> {
    val result = arrayOfNulls<Any?>(size - 1)
    copyInto(result, endIndex = index)
    ArrayFiller.copyRange(this, result, destinationOffset = index, startIndex = index + 1, endIndex = size)
    return result
}

/** Number of bits in an Int type. */
const val BITS_PER_INT = 32

/** Number of bits to shift to divide/multiply by BITS_PER_INT. */
const val INDEX_SHIFT = 5


/** Extract the 5-bit field at bit offset [shift] from index [i]. */
fun indexAt(i: Int, shift: Int) = i shr shift and INDEX_MASK

/** Mask for one 5-bit index field. */
const val INDEX_MASK = (1 shl INDEX_SHIFT) - 1

const val MAX_SHIFT = 30

fun Array<out Any?>.insert(index: Int, e: Any?): Array<Any?>
        = this.insertAt(index, e)

fun Array<out Any?>.remove(index: Int): Array<out Any?>
        = this.removeAt(index)

fun <E> Array<out Any?>.insertAt(index: Int, e: E): Array<Any?> {
    val result = arrayOfNulls<Any?>(this.size + 1)
    this.copyInto(result, endIndex = index)
    ArrayFiller.copyRange(this, result, destinationOffset = index + 1, startIndex = index, endIndex = this.size)
    result[index] = e
    return result
}

fun Array<Any?>.filterTo(
    out: Array<Any?>,
    outStart: Int = 0,
    predicate: SingleArgFunction<Any?, Boolean> = NotNullCheck.instance
): Int {
    // Filter to 'out' starting at offset.
    // Returns number of elements added to 'out'
    var i = 0
    for (k in this.indices) {
        ExtensionsKt.ensure(i <= k)
        if (predicate.invoke(this[k])) {
            out[outStart + i] = this[k]
            i++
            ExtensionsKt.ensure(outStart + i <= out.size)
        }
    }
    return i
}
