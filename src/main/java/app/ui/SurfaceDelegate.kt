/*
 * Forwards the surface-available and surface-size callbacks to the ResourceRunner unchanged, and
 * takes its coroutine scope behaviour from the wrapped scope by delegation.
 */
package app.ui

import android.view.Surface

class SurfaceDelegate(
    private val surfaces: ResourceRunner,
    private val scope: CoroutineScope3
) : VideoSurfaceCallback, SurfaceScope, CoroutineScope3 by scope {
    override fun surfaceAvailable(surface: Surface, block: (Surface) -> Unit) =
        surfaces.surfaceAvailable(surface, block)

    override fun surfaceSized(
        surface: Surface,
        block: (Surface, width: Int, height: Int) -> Unit
    ) = surfaces.surfaceSized(surface, block)
}
