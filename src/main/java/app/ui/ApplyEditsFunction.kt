/*
 * Sets the drawable's stroke color from the given style on each call.
 */
package app.ui

internal object ApplyEditsFunction : Function2<TrimPathDrawable, BaseStyle, Unit> {
    override fun invoke(trimPathDrawable: TrimPathDrawable, trimPathStyle: BaseStyle) {
        trimPathDrawable.setStrokeColor(trimPathStyle)
    }
}
