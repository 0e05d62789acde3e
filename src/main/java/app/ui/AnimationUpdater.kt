/*
 * Draws onto the canvas with an offset computed from the animated value and the current time,
 * converted to pixels through the density held in clock; invoke unpacks the size argument and
 * hands off to update.
 */
package app.ui

class AnimationUpdater(
    val clock: Density,
    val animated: AnimatedState<Float, OptionSet>,
) : Function3<Canvas2, PackedVec2, LayoutDirection, Unit> {

    /**
     * Only the x field of the packed vector is passed on, and update treats it as the packed size.
     */
    override fun invoke(p1: Canvas2, p2: PackedVec2, p3: LayoutDirection) {
        update(p1, p2.x, p3)
    }

    fun update(canvas: Canvas2, packedSize: Long, layoutDirection: LayoutDirection) {
        val value2 = animated.value
        val now = Clock.now()
        // (1 - value2) scales the current time, so an animated value of 1 feeds zero into scale
        // and a value of 0 feeds the full time.
        val value3 =
            clock.toPx(InsetsTypeFlags.scale((1 - value2) * now))
        val uIntSize = TimeUnit2.toSize(packedSize)
        val type = 0.0f
        Canvas2.draw(
            canvas, Rect.offset(
                uIntSize, FloatPair.lerp(
                    value3,
                    type,
                    2,
                    null
                )
            ), null, 2, null
        )
    }
}
