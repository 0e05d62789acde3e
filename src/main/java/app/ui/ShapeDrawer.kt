/*
 * Draws up to three items onto the canvas in order, so later ones paint over earlier ones: an
 * optional foreground placed by Offsets alignment, then background and borderY at fixed positions.
 */
package app.ui

class ShapeDrawer(
    @JvmField val foreground: Item4?,
    @JvmField val background: Item4,
    @JvmField val borderX: Int,
    @JvmField val foregroundY: Int,
    @JvmField val borderY: Item4,
    @JvmField val borderXEnd: Int,
    @JvmField val borderYEnd: Int,
    @JvmField val shapeX: Int,
    @JvmField val shapeY: Int
) : LambdaBase<Unit>(1), Function1<Canvas2, Unit> {

    public override fun invoke(p1: Canvas2) {
        // Local copy lets the nullable field be smart-cast.
        val foreground: Item4? = foreground
        if (foreground != null) {
            // Position comes from Offsets.alignX and alignY with shapeX, shapeY and a divisor of
            // 2.
            p1.drawRect(foreground, Offsets.alignX(foreground, shapeX, 2), Offsets.alignY(foreground, shapeY, 2))
        }
        p1.drawRect(
            background,
            borderX, foregroundY)
        p1.drawRect(
            borderY,
            borderXEnd, borderYEnd)
    }
}
