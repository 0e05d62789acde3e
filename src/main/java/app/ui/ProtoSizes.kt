package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Sums over the wrapped unsigned value types; each step goes through the wrapper's normalizing
 * constructor.
 */
object ProtoSizes {

    fun sumLongs(values: IterableSource<LongField>): Long =
        values.fold(0L) { acc, v -> LongField.normalize(acc + v.value) }

    fun sumShorts(values: IterableSource<ShortField>): Int =
        values.fold(0) { acc, v -> IntField.normalize(IntField.normalize(v.value.toInt() and 0xFFFF) + acc) }

    fun sumBytes(values: IterableSource<ByteField>): Int =
        values.fold(0) { acc, v ->
            var sum = IntField.normalize(v.value.toInt() and 0xFF)
            var carry = acc
            // Adds the running total into the byte value without the + operator.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            IntField.normalize(sum)
        }

    fun sumInts(values: IterableSource<IntField>): Int =
        values.fold(0) { acc, v -> b.c(v, acc) }
}
