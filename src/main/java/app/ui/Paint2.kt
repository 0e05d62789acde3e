/*
 * Describes a paint value with alpha, a style and a packed value, and merges two paints so that
 * brushes take priority over other styles.
 */
package app.ui

interface Paint2 {

    val alpha: Float

    fun brushStyle(): BaseStyle

    fun packedValue(): Long

    /**
     * The block runs lazily, only when this equals AbsentValue.Unspecified.
     */
    open fun ifUnspecified(block: () -> Paint2): Paint2 =
        if (this != AbsentValue.Unspecified) this else block()

    // An AlphaBrush wins over other styles; two brushes combine, otherwise [other] is used unless unspecified.
    fun mergeWith(other: Paint2): Paint2 = when {
        (other is AlphaBrush) && (this is AlphaBrush) -> {
            // The merged brush uses other's shader; withAlpha gets other's alpha, with this
            // paint's alpha supplied through the lambda.
            AlphaBrush(other.brushShader(), withAlpha(other.alpha) { this.alpha })
        }

        (other is AlphaBrush) && (this !is AlphaBrush) -> other
        (other !is AlphaBrush) && (this is AlphaBrush) -> this
        else -> other.ifUnspecified { this }
    }

    companion object {
        @JvmField
        val Default: PaintCompanion = PaintCompanion
    }
}
