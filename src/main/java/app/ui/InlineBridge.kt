/*
 * Exposes each UnitConverter default member as a JVM static that takes the converter as its first
 * argument. Each one returns whatever UnitConverter's static of the same name gives, unchanged.
 * All of them except noOp are deprecated in favour of calling the member directly.
 */
package app.ui

/** Static forwarders to the default members of [UnitConverter]. */
object InlineBridge
{
    // @JvmStatic lets Java call each forwarder as InlineBridge.name(...) instead of through the
    // INSTANCE field.
    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun scaleLong(converter: UnitConverter, value: Long): Long =
        UnitConverter.scaleLong(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun longToFloat(converter: UnitConverter, value: Long): Float =
        UnitConverter.longToFloat(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun floatToLong(converter: UnitConverter, value: Float): Long =
        UnitConverter.floatToLong(converter, value)

    // Takes no value, so the result depends on the converter alone.
    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun packedValue(converter: UnitConverter): Long =
        UnitConverter.packedValue(converter)

    // Has the same signature as scaleLong; the two differ only in which UnitConverter static they
    // forward to.
    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun unscaleLong(converter: UnitConverter, value: Long): Long =
        UnitConverter.unscaleLong(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun scaledFloatToLong(converter: UnitConverter, value: Float): Long =
        UnitConverter.scaledFloatToLong(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun isFlagSet(converter: UnitConverter): Boolean =
        UnitConverter.isFlagSet(converter)

    // Takes UnitBounds and returns Bounds, so it is the only forwarder that converts between the
    // two bounds types.
    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun convertBounds(converter: UnitConverter, bounds: UnitBounds): Bounds =
        UnitConverter.convertBounds(converter, bounds)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun longToInt(converter: UnitConverter, value: Long): Int =
        UnitConverter.longToInt(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun scaleFloat(converter: UnitConverter, value: Float): Float =
        UnitConverter.scaleFloat(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun longToScaledFloat(converter: UnitConverter, value: Long): Float =
        UnitConverter.longToScaledFloat(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun floatToInt(converter: UnitConverter, value: Float): Int =
        UnitConverter.floatToInt(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun unscaleFloat(converter: UnitConverter, value: Float): Float =
        UnitConverter.unscaleFloat(converter, value)

    // Not deprecated and forwards to nothing; it only returns Unit.
    @JvmStatic
    fun noOp() = Unit

    // Uses a block body because its target returns nothing to pass on.
    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun setFlag(converter: UnitConverter, value: Boolean) {
        UnitConverter.setFlag(converter, value)
    }

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun intToFloat(converter: UnitConverter, value: Int): Float =
        UnitConverter.intToFloat(converter, value)

    @JvmStatic
    @Deprecated("Use the UnitConverter member")
    fun intToLong(converter: UnitConverter, value: Int): Long =
        UnitConverter.intToLong(converter, value)
}
