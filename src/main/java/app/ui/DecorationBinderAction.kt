/*
 * Casts its argument to Canvas2 and passes it to ColorSchemeCache.bind, along with the stored
 * item, icon source, index range and the holder's policy.
 */
package app.ui

class DecorationBinderAction(
    private val item: Item4,
    private val target: IconSource,
    private val provider: Constraints,
    private val startIndex: Int,
    private val endIndex: Int,
    private val holder: MeasurePolicyHolder,
) : LambdaBase(1), SingleArgFunction {
    override operator fun invoke(value: Any?) {
        // Any argument that is not a Canvas2 throws ClassCastException.
        val canvas = value as Canvas2
        bind(canvas)
    }

    fun bind(canvas: Canvas2) {
        ColorSchemeCache.bind(
            canvas, item, target,
            provider.width(),
            startIndex, endIndex,
            MeasurePolicyHolder.getPolicy(holder),
        )
    }
}
