package app.ui

/**
 * A two-argument function object that casts its first argument to TrimPathDrawable and its second
 * to Number, then sets that drawable's fill alpha to the float value.
 */
object FloatSetterAdapter : LambdaBase(2), BinaryFunction2 {
    override fun invoke(x: Any?, y: Any?) {
        applyAlpha(x as TrimPathDrawable, (y as Number).toFloat())
    }

    fun applyAlpha(drawable: TrimPathDrawable, alpha: Float) {
        drawable.setFillAlpha(alpha)
    }
}
