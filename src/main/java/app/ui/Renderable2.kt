package app.ui

/**
 * Node that draws its content onto a canvas.
 */
interface Renderable2 : ModifierNodeBase {
    fun draw(canvas: Canvas4)
    fun onDetach() {}
    override val node: NodeHandle
}
