package wz

object EnumUtils {
    /** The entry with the given ordinal, or null when the ordinal is out of range. */
    @JvmStatic
    fun byOrdinal(values: Array<out Enum<*>>, ordinal: Int): Enum<*>? = values.getOrNull(ordinal)
}
