package app.ui

/**
 * Function which clears [bankMap] when invoked.
 */
class ClearOnInvoke(
    private val bankMap: Canvas4,
    private val getOverlayLayer: OverlayLayer,
) : (DrawingScope) -> Unit {
    override fun invoke(scope: DrawingScope) {
        bankMap.clear()
    }
}
