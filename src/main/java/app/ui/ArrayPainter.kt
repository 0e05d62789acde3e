/*
 * Wraps a float array as a Painter and passes a ColorFilter to the superclass; the one-argument
 * constructor builds that filter from the same array through ArrayOps.createFilter. Copying and
 * equality go through valuesOrDefault, which fills a null array from ArrayOps.defaults sized by
 * intrinsicSize and keeps it.
 */
package app.ui

import android.graphics.ColorFilter

class ArrayPainter : Painter {
    private var values: FloatArray? = null

    constructor(values: FloatArray, layer: ColorFilter?) : super(layer) {
        this.values = values
    }

    constructor(values: FloatArray) : this(values, ArrayOps.createFilter(values))

    /**
     * The defaults are stored back into values, so later calls reuse the same array; hashCode
     * reads values directly and returns 0 until this has filled them in.
     */
    private fun valuesOrDefault(): FloatArray = values ?: ArrayOps.defaults(intrinsicSize).also { values = it }

    /**
     * Passes the current values and dst to ArrayOpsKt2.fill and returns dst; by default dst is a
     * new ColorMatrix2.identity() array.
     */
    fun copyValues(dst: FloatArray = ColorMatrix2.identity()): FloatArray {
        val src = valuesOrDefault()
        ArrayOpsKt2.fill(src, dst)
        return dst
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is ArrayPainter -> {
                // Compares contents, not references, after both sides have their defaults, so two
                // painters with null values are equal when their defaults match.
                if (!valuesOrDefault().contentEquals(other.valuesOrDefault())) return false
                return true
            }

            else -> false
        }
    }

    override fun hashCode(): Int = values?.let { ColorMatrix2.hash(it) } ?: 0

    /**
     * Builds a prefix, appends ColorMatrix2.describe of the values or, when values is null, text
     * from DualShortDecoder.decode, then closes with ')'; unlike equals, it never fills in
     * defaults.
     */
    override fun toString(): String {
        val s = (MaskSeed.value() xor 0xffff9431.toInt()).toShort()
        val s1 = (MaskSeed.value() xor 0xffffc097.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val shift = CharShift.of(c)
            codes[n] = shift.fromValue(shift.toValue(c) - ((n * s1) xor s.toInt()))
            n++
        }
        val builder = StringBuilder(String(codes, 0, n))
        val fs = values
        return builder.append(
            if (fs == null) {
                DualShortDecoder.decode(
                    "",
                    (SaltSeed.value() xor 0x28cd).toShort(),
                    (SaltSeed.value() xor 0x46ee).toShort()
                ) as Any
            } else {
                ColorMatrix2.describe(fs) as Any
            }
        ).append(')').toString()
    }
}
