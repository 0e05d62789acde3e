package app.ui

internal class ScaleToFloatLambda(val density: Density) : Function1<Any?, Any?> {
    // The scale is not used; the result is always 56dp in pixels.
    fun invoke(scale: Float): Float = with(density) { 56.dp.toPx() }

    override fun invoke(scale: Any?): Any? = invoke((scale as Number).toFloat())
}
