/*
 * Static factories that wrap each of the eight primitive array types in its matching iterator
 * class. Because they are JvmStatic, Java can call them directly on the class without going
 * through INSTANCE.
 */
package app.ui

object PrimitiveArrays {
    @JvmStatic fun fromBooleanArray(array: BooleanArray) = BooleanArrayIterator(array)
    @JvmStatic fun fromByteArray(array: ByteArray) = ByteArrayIterator2(array)
    @JvmStatic fun fromCharArray(array: CharArray) = CharArrayIterator(array)
    @JvmStatic fun fromShortArray(array: ShortArray) = ShortArrayIterator2(array)
    @JvmStatic fun fromIntArray(array: IntArray) = IntArrayIterator2(array)
    @JvmStatic fun fromLongArray(array: LongArray) = LongArrayIterator2(array)
    @JvmStatic fun fromFloatArray(array: FloatArray) = FloatArrayIterator(array)

    @JvmStatic fun fromDoubleArray(array: DoubleArray) = DoubleArrayIterator(array)
}
