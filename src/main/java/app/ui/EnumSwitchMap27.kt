/*
 * Builds a lookup from SwitchTarget ordinals to case numbers 1 to 3, so code can branch on that
 * enum by index.
 */
package app.ui

object EnumSwitchMap27 {
    @JvmField
    val switchMap: IntArray

    init {
        // Slots not set stay 0, which matches no case.
        val map = IntArray(SwitchTarget.values().size)
        // Catching NoSuchFieldError lets the map build even if a constant is absent at run time.
        try {
            map[SwitchTarget.PRIMARY.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            map[SwitchTarget.SECONDARY.ordinal] = 2
        } catch (e: NoSuchFieldError) {
        }
        try {
            map[SwitchTarget.TERTIARY.ordinal] = 3
        } catch (e: NoSuchFieldError) {
        }
        switchMap = map
    }
}
