package app.ui

/**
 * Lookup table from [Variant] ordinals to the case numbers used when switching over it.
 */
object VariantSwitchMap {

    @JvmField
    val mapping: IntArray

    init {
        val map = IntArray(Variant.values().size)
        try {
            map[Variant.PRIMARY.ordinal] = 1
        } catch (e: NoSuchFieldError) {
            // Constant missing at runtime; its slot stays 0.
        }
        try {
            map[Variant.SECONDARY.ordinal] = 2
        } catch (e: NoSuchFieldError) {
            // Constant missing at runtime; its slot stays 0.
        }
        mapping = map
    }

}
