/*
 * Singleton flag state with no data: every instance compares equal, the hash is a fixed constant,
 * and toString builds its text with StringCrypt from a literal and two KeyMask values.
 */
package app.ui

object NoneValue2 : FlagState {
    const val NONE = 0

    override fun equals(other: Any?): Boolean = this === other || other is NoneValue2

    override fun hashCode(): Int = -7067844

    override fun toString(): String {
        val first = KeyMask.next()
        val second = KeyMask.next()
        return StringCrypt.decode(
            "\u000c0*4",
            (first xor 0x35c3.inv()).toShort(),
            (second xor 0x1b6c.inv()).toShort()
        )
    }
}
