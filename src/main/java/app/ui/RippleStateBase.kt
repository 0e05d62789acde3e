/*
 * Abstract base that owns a RippleImpl and forwards event handling and radius updates to it.
 * Subclasses supply the enter, exit and drawing behaviour.
 */
package app.ui

@Deprecated(message = "Replaced by the new RippleNode implementation")
internal abstract class RippleStateBase(
    @JvmField val bounded: Boolean,
    radius: ValueProvider3<AlphaLevels>
) : RippleDrawer {

    @JvmField
    val ripple = RippleImpl(bounded, ValueWrapper(radius))

    abstract fun onEnter(p0: LongWrapper2)
    abstract fun onExit(p0: LongWrapper2, p1: CoroutineScope3)

    abstract override fun draw(canvas: Canvas4)

    fun handleEvent(event: Marker9, scope: CoroutineScope3) {
        ripple.handleEvent(event, scope)
    }

    /**
     * A NaN radius means none was given. The radius is then computed from the bounded flag and the
     * scope's size; any other value is converted to pixels.
     */
    fun updateRadius(drawScope: ContentPosition, radius: Float, x: Long) {
        ripple.updateRadius(drawScope, if (radius.isNaN()) {
            PositionCalculator.compute(drawScope, bounded, drawScope.sizeOf())
        } else {
            drawScope.toPx(radius)
        }, x)
    }

    companion object {
        const val SIZE = 8
    }
}
