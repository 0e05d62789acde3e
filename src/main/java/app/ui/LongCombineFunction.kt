/*
 * Reads the packed Long from f1 and passes its upper 32 bits, with the direction, to sign.getX. It
 * returns the y part of a Long that holds that result in its upper half and zero below.
 */
package app.ui

class LongCombineFunction(@JvmField val sign: ColorProvider) : LambdaBase<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(f1: Any?, f2: Any?): Any? {
        return PackedInts.getY(combine((f1 as FocusRequesterValue).packedValue(), (f2 as LayoutDirection?)))
    }

    fun combine(l: Long, direction: LayoutDirection?): Long {
        val newHeading: Int = sign.getX(0, (l shr 32).toInt(), direction)
        return PackedInts.fromRaw((((0L and 4294967295L)) or (newHeading.toLong() shl 32)))
    }

}
