/*
 * Returns a CanvasHost over the stored canvas and ignores size, direction and density.
 */
package app.ui

class ShaderFactory(
    @JvmField val canvas: Canvas2
) : ArrangementSpec {
    override fun createShader(
        size: Long,
        layoutDirection: Direction2,
        density: ScreenDensity,
    ): HostScope = CanvasHost(canvas)
}
