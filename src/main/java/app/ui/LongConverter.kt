package app.ui

/** Converts primitive numbers to Long through [IntegralToLong] and [FractionalToLong]. */
internal object LongConverter {
    /** Converts Int value to Long. */
    fun intToLong(value: Int): Long = IntegralToLong.convert(value)

    /** Converts Float value to Long. */
    fun floatToLong(value: Float): Long = FractionalToLong.convert(value)

    /** Converts Byte value to Long. */
    fun byteToLong(value: Byte): Long = IntegralToLong.convert(value)

    /** Converts Long value to Long. */
    fun longToLong(value: Long): Long = IntegralToLong.convert(value)

    /** Converts Short value to Long. */
    fun shortToLong(value: Short): Long = IntegralToLong.convert(value)

    /** Converts Double value to Long. */
    fun doubleToLong(value: Double): Long = FractionalToLong.convert(value)
}
