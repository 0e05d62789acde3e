/*
 * Maps SourceKind constants by ordinal to case numbers 1, 2 and 3 for use in when-branches.
 * Ordinals that are not listed stay 0.
 */
package app.ui

object EnumOrdinalMap14 {
    @JvmField
    val switchMap: IntArray

    init {
        val iArr =
            IntArray(SourceKind.values().size)
        switchMap = iArr
        // Each assignment has its own guard, so a missing constant skips only its own entry.
        try {
            iArr[SourceKind.Kind.ordinal] = 1
        } catch (unused: NoSuchFieldError) {
        }
        try {
            switchMap[SourceKind.Unit.ordinal] = 2
        } catch (unused: NoSuchFieldError) {
        }
        try {
            switchMap[SourceKind.Flag.ordinal] = 3
        } catch (unused: NoSuchFieldError) {
        }
    }
}
