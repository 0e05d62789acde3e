/*
 * Turns a size into a boxed packed long key, with the width in the high 32 bits and the height in
 * the low 32.
 */
package app.ui

object SizeKeyMapper : LambdaBase<Any?>(1), SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        val size = p1 as Vector2
        return FocusRequesterValue.box(mapSize(size))
    }

    fun mapSize(size: Vector2): Long {
        // Negative rounded values clamp to 0. For example, 10.6 by 3.2 rounds to 11 and 3, packed
        // as (11 shl 32) or 3 = 47244640259.
        val width = Math.round(size.x()).let { if (it >= 0) it else 0 }
        val height = Math.round(size.y()).let { if (it >= 0) it else 0 }
        return FocusRequesterValue.pack(height.toLong() and 0xFFFFFFFFL or (width.toLong() shl 32))
    }
}
