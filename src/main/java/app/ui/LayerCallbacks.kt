package app.ui

import androidx.compose.ui.geometry.Offset

/**
 * A [GestureCallbacks] implementation that drives the gesture state of a single
 * [IconClipPath] subject.
 */
class LayerCallbacks(val layer: IconClipPath, val highQuality: Boolean) : GestureCallbacks {

    override fun onTap(offset: Offset) {
    }

    override fun onDragStart() {
        // Clear the transient gesture state and mark the layer dirty.
        layer.pending = null
        layer.base = null
        layer.dirty = true
    }

    override fun onDrag(delta: Offset) {
        // Accumulate the drag delta, then push the updated position to the layer.
        layer.start += delta
        layer.base = layer.end + layer.start
        layer.update(layer.currentSession(), layer.currentOffset()!!, false, highQuality, Paginator.default.currentMode(), true)
        layer.dirty = false
    }

    override fun onScale(offset: Offset) {
        // Snap the layer to the clamped pair offset and reset the drag origin.
        layer.pending = if (highQuality) {
            PathMode.fast
        } else {
            PathMode.slow
        }
        val nextOffset = layer.pairOffset(highQuality).packed
        layer.currentSource()?.bounds?.let { bounds ->
            val clamped = bounds.clampToBounds(nextOffset)
            layer.offset = clamped
            layer.base = clamped
            layer.start = Offset.Zero
            layer.index = -1
            layer.currentSource()?.markDirty(true)
            layer.dirty = false
        }
    }

    override fun onScaleEnd() {
        // Reset the transient gesture state so the next gesture starts clean.
        layer.pending = null
        layer.base = null
        layer.dirty = true
    }

    override fun onCancel() {
    }
}
