/*
 * Callbacks for drawing, layout and measuring; getBackground defaults to null, so implementers may
 * leave it out.
 */
package app.ui

@Metadata2
interface RenderCallback2 {
    fun getBackground(): BackgroundSpec? {
        return null
    }

    fun onDraw(drawScope: DrawHost, sizeIndex: Int)

    fun onLayout(constraints: LayoutScope, props: Float, layout: ValueCallback3)

    fun onMeasure(node: LayoutScope, layout: ValueCallback3)
}
