/*
 * Draws anchors onto a canvas: first each with its stored offset, then each with the offset its
 * producer returns, using zero when the producer or its result is null.
 */
package app.ui

class LayerDrawer2(
    val offsets: List<Pair4<Item4, PackedInts>>?,
    val producers: List<Pair4<Item4, ValueProducer<PackedInts>?>>?
) : (Canvas2) -> Unit {
    fun draw(canvas: Canvas2) {
        offsets?.forEach { (anchor, offset) ->
            canvas.drawAnchor(anchor, offset.toOffset())
        }
        producers?.forEach { (anchor, offsetProducer) ->
            canvas.drawAnchor(anchor, offsetProducer?.invoke()?.toOffset() ?: PackedInts.zero())
        }
    }

    override fun invoke(p1: Canvas2) {
        draw(p1)
    }
}
