/*
 * Converts an Int, Byte, Long or Short to a Byte. Each typed method passes a fixed index to
 * dispatch, and the remainder of that index against a divisor derived from SlotStore picks the
 * conversion branch.
 */
package app.ui

object ByteConverter {

    @JvmStatic
    fun fromInt(slotValue: Int): Byte {
        return dispatch(259079, slotValue) as Byte
    }

    @JvmStatic
    fun fromByte(slotValue: Byte): Byte {
        return dispatch(159433, slotValue) as Byte
    }

    @JvmStatic
    fun fromLong(slotValue: Long): Byte {
        return dispatch(66433, slotValue) as Byte
    }

    @JvmStatic
    fun fromShort(slotValue: Short): Byte {
        return dispatch(531444, slotValue) as Byte
    }

    @JvmStatic
    fun dispatch(index: Int, vararg args: Any?): Any? {
        // Narrowing keeps only the low eight bits before the value reaches ByteField. For example,
        // Int 300 becomes 44 and Long 511 becomes -1. A remainder that matches no branch yields
        // null.
        return when (index % (0x866613CD.toInt() xor SlotStore.modulus())) {
            1 -> ByteField.fromByte(args[0] as Byte)
            2 -> ByteField.fromByte((args[0] as Int).toByte())
            3 -> ByteField.fromByte((args[0] as Long).toInt().toByte())
            4 -> ByteField.fromByte((args[0] as Short).toInt().toByte())
            else -> null
        }
    }
}
