/*
 * Provides a constant ResultSource: a zero packed color, the Ltr direction held in the field named
 * shape, and a Density held in the field named padding.
 */
package app.ui

object DefaultTheme : ResultSource {
    @JvmField
    val color: Long = FloatPair.Zero.packed()
    @JvmField
    val shape: LayoutDirection = LayoutDirection.Ltr
    @JvmField
    val padding: Density = SizeKt.size(1.0f, 1.0f)

    override fun layoutDirection(): LayoutDirection = shape
    override fun color(): Long = color
    override fun density(): Density = padding
}
