/*
 * Builds a table indexed by DispatchConfig ordinal that holds a case number from 1 to 7 for each
 * of the seven listed constants.
 */
package app.ui

object EnumSwitchMap {
    @JvmField
    val switchMap: IntArray
    /**
     * Any constant missing at runtime raises NoSuchFieldError, which is caught so the other
     * entries still fill in. Its slot keeps 0, as does any unlisted ordinal, so FIRST reads 1 and
     * a missing one reads 0.
     */
    init {
        val arr = IntArray(app.ui.DispatchConfig.values().size)
        try {
            arr[app.ui.DispatchConfig.FIRST.ordinal] = 0x1
        } catch (_: NoSuchFieldError) {
        }
        try {
            arr[app.ui.DispatchConfig.SECOND.ordinal] = 0x2
        } catch (_: NoSuchFieldError) {
        }
        try {
            arr[app.ui.DispatchConfig.THIRD.ordinal] = 0x3
        } catch (_: NoSuchFieldError) {
        }
        try {
            arr[app.ui.DispatchConfig.FOURTH.ordinal] = 0x4
        } catch (_: NoSuchFieldError) {
        }
        try {
            arr[app.ui.DispatchConfig.FIFTH.ordinal] = 0x5
        } catch (_: NoSuchFieldError) {
        }
        try {
            arr[app.ui.DispatchConfig.SIXTH.ordinal] = 0x6
        } catch (_: NoSuchFieldError) {
        }
        try {
            arr[app.ui.DispatchConfig.SEVENTH.ordinal] = 0x7
        } catch (_: NoSuchFieldError) {
        }
        switchMap = arr
    }
}
