/*
 * The contract for a layer that records drawing blocks, is sized, positioned and clipped, draws
 * into a parent, tests visibility at a position, and converts matrices in both directions.
 */
package app.ui

internal interface Renderer2 {
    fun record(block: BinaryFunction2<DrawCommandSink, CanvasWrapper, Unit>, stub: ValueProducer<Unit>)

    fun invalidate()

    fun destroy()

    fun setSize(size: Long)

    fun measureSpan(position: Long, onlyParentClip: Boolean): Long

    fun setPosition(position: Long)

    fun setClip(rect: MutableRect?, hardwareAcceleration: Boolean)

    fun draw(graphicsLayer: DrawCommandSink, parentLayer: CanvasWrapper)

    fun isVisible(position: Long): Boolean

    fun transformBack(matrix: FloatArray)

    fun transformInto(matrix: FloatArray)

    fun matrix(): FloatArray

    fun releaseLayer(layer: GraphicsLayer)

    fun refresh()
}
