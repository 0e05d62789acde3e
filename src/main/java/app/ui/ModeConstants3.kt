/*
 * Sealed measuring mode whose three shared instances are exposed statically; subclasses must
 * implement measure and may override the two defaults.
 */
package app.ui

sealed class ModeConstants3 {

    companion object ModifierFactory4 {
        @JvmStatic
        val FIRST_MODE: ModeConstants3 = HalvingOperation.instance
        @JvmStatic
        val SECOND_MODE: ModeConstants3 = SizeHolder.instance
        @JvmStatic
        val THIRD_MODE: ModeConstants3 = FlagMatcher2.instance
    }

    open fun isSpecial(): Boolean = false

    /**
     * A null result means this mode gives no fixed size for the item.
     */
    open fun sizeOf(item: Item4): Int? = null

    abstract fun measure(width: Int, direction: Direction2, item: Item4, flags: Int): Int
}
