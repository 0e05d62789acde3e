/*
 * Draw callback that places an item on the canvas. It first syncs the overlay with the
 * controller's start and end. It then adds the canvas offset, mapped through the overlay
 * transform, to a start taken from the overlay's current offset, or else from the controller's
 * start. When the overlay is ready, it writes back that current offset or the canvas offset.
 */
package app.ui

internal class ViewMeasurer(private val overlay: OverlayLayer, private val item: Item4) : Function1<Canvas2, Unit> {

    override fun invoke(p1: Canvas2) {
        measure(p1)
    }

    fun measure(canvas: Canvas2) {
        // Runs only once an end is set, and the start must then be non-null as well.
        if (OverlayLayer.getControllerState(overlay).getEnd() != null) {
            OverlayLayer.getOverlay(overlay).update(
                OverlayLayer.getControllerState(
                    overlay
                ).getStart()!!, OverlayLayer.getControllerState(overlay).getEnd()!!
            )
        }

        val currentFrame = OverlayLayer.getOverlay(overlay).currentOffset()

        val offset = canvas.getOffset()

        val backwards: Offset?
        if (offset != null) {
            backwards = OverlayLayer.getTransform(overlay).toOffset(offset, Offset.Unspecified)
        } else {
            backwards = null
        }

        val start: Offset
        if (currentFrame != null) {
            if (OverlayLayer.getOverlay(overlay).isReady()) {
                OverlayLayer.getControllerState(overlay).setCurrent(currentFrame)
            }
            start = currentFrame.distance()
        } else {
            if (OverlayLayer.getOverlay(overlay).isReady()) {
                canvas.getOffset()?.let {
                    OverlayLayer.setOffset(overlay, it)
                }
            }
            start = OverlayLayer.getControllerState(overlay).getStart()!!.distance()
        }

        // Without a canvas offset, the combined position is Offset.Unspecified.
        val combined = if (backwards != null) start + backwards else Offset.Unspecified

        // The offset packs x in the high and y in the low 32 bits.
        val x = Float.fromBits((combined.packedValue shr 32).toInt())
        val y = Float.fromBits((combined.packedValue and 0xffffffffL).toInt())

        // Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
        with(canvas) { item.draw(Math.round(x), Math.round(y)) }
    }
}
