/*
 * Maps each DisplayVariant ordinal to a 1-based case number: FIRST to 1, SECOND to 2 and THIRD to
 * 3, while any other variant stays 0.
 */
package app.ui

class VariantSwitchMap {
    companion object {
        @JvmField
        val switchMap: IntArray

        init {
            val map = IntArray(DisplayVariant.values().size)
            // A missing constant skips only its own entry, which stays 0, instead of failing the
            // whole initialization.
            try {
                map[DisplayVariant.FIRST.ordinal] = 1
            } catch (e: NoSuchFieldError) {
            }
            try {
                map[DisplayVariant.SECOND.ordinal] = 2
            } catch (e: NoSuchFieldError) {
            }
            try {
                map[DisplayVariant.THIRD.ordinal] = 3
            } catch (e: NoSuchFieldError) {
            }
            switchMap = map
        }
    }
}
