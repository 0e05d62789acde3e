/*
 * Boxes primitive values through one dispatcher. Each typed function passes a fixed feature code
 * and its value to dispatch. dispatch picks a case from the code modulo a value mixed with
 * SlotStore.nextSlot(), and returns null for any remainder without a case. The case taken
 * therefore depends on SlotStore as well as on the code.
 */
package app.ui

object PrimitiveBoxes {
    @JvmStatic
    fun boxDouble(value: Double): Double? = dispatch(159436, value) as Double?

    @JvmStatic
    fun boxShort(value: Short): Short? = dispatch(112939, value) as Short?

    @JvmStatic
    fun boxChar(value: Char): Char? = dispatch(524800, value) as Char?

    @JvmStatic
    fun boxLong(value: Long): Long? = dispatch(651021, value) as Long?

    @JvmStatic
    fun boxBoolean(value: Boolean): Boolean? = dispatch(252435, value) as Boolean?

    @JvmStatic
    fun boxFloat(value: Float): Float? = dispatch(199295, value) as Float?

    @JvmStatic
    fun boxInt(value: Int): Int? = dispatch(33221, value) as Int?

    @JvmStatic
    fun boxByte(value: Byte): Byte? = dispatch(39860, value) as Byte?

    @JvmStatic
    fun dispatch(feature: Int, vararg args: Any?): Any? {
        // Cases 1 and 2 return the argument's existing box after a cast. Cases 3 to 8 construct a
        // new java.lang wrapper from the unboxed value, so their result is a different object from
        // the argument. A case whose type doesn't match the argument throws ClassCastException at
        // the cast.
        val result: Any?
        when (feature % (0x866613cd.toInt() xor SlotStore.nextSlot())) {
            1 -> result = args[0] as Boolean
            2 -> result = args[0] as Byte
            3 -> {
                val charValue = args[0] as Char
                result = java.lang.Character(charValue)
            }
            4 -> {
                val doubleValue = args[0] as Double
                result = java.lang.Double(doubleValue)
            }
            5 -> {
                val floatValue = args[0] as Float
                result = java.lang.Float(floatValue)
            }
            6 -> {
                val intValue = args[0] as Int
                result = java.lang.Integer(intValue)
            }
            7 -> {
                val longValue = args[0] as Long
                result = java.lang.Long(longValue)
            }
            8 -> {
                val shortValue = args[0] as Short
                result = java.lang.Short(shortValue)
            }
            else -> return null
        }
        return result
    }
}
