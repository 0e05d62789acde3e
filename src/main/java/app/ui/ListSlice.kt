/*
 * Describes a window of a source sequence bounded by fromIndex and toIndex. Iteration is handed to
 * ListSliceIterator, while take and drop narrow the window by building new slices over the same
 * source rather than wrapping this one.
 */
package app.ui

internal class ListSlice<T>(
    val source: Sequence<T>,
    val fromIndex: Int,
    val toIndex: Int
) : Sequence<T>, DropTakeSequence<T> {

    /**
     * The constructor rejects negative bounds and a toIndex below fromIndex; each message lambda
     * runs only when its check fails.
     */
    init {
        require(fromIndex >= 0) {
            val first = ShiftSeed.value()
            val second = ShiftSeed.value()
            StringCipher.decodeWithKeys(
                "",
                ((first or 0xffff933b.toInt()) and (first.inv() or (-27845).inv())).toShort(),
                (((-10798).inv() and second) or (second.inv() and 0x2a2d.inv())).toShort()
            ) + fromIndex
        }
        require(toIndex >= 0) { HashUtil.decodeString("", (Seeds.value() xor 0xffffad76.toInt()).toShort()) + toIndex }
        require(toIndex >= fromIndex) {
            val prefix = ZygoteUtils.decodeString("", (MaskSeed.value() xor 0x4358).toShort())
            val seed = OffsetSeed.value()
            val shift = ((seed or 0x600) and (seed.inv() or 1536.inv())).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                var carry = codec.toValue(code)
                var sum = shift.toInt() xor count
                // Adds the decoded value to the key through xor and carry bits.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codes[count] = codec.fromValue(sum)
                count++
            }
            prefix + toIndex + String(codes, 0, count) + fromIndex
        }
    }

    override fun iterator(): Iterator<T> = ListSliceIterator(this)

    override fun take(n: Int): Sequence<T> {
        // With fromIndex 2 and toIndex 7 (size 5), take(3) gives a slice 2..5, and any n of 5 or
        // more returns this slice; a negative n fails the order check.
        return if (n < size()) ListSlice(this.source, this.fromIndex, this.fromIndex + n) else this
    }

    override fun drop(n: Int): Sequence<T> {
        // On that same 2..7 slice, drop(2) gives 4..7, and any n of 5 or more gives an empty
        // sequence.
        return if (n >= size()) emptySequence() else ListSlice(this.source, fromIndex + n, toIndex)
    }

    private fun size(): Int = toIndex - fromIndex
}
