package app.ui

import android.view.Surface

// Waits for the pending job of [lookup], if there is one, then attaches the surface.
suspend fun Request2.attachSurface(
    lookup: RunnerLookup,
    surface: Surface,
    width: Int,
    height: Int
) {
    RunnerLookup.findJob(lookup)?.let { ContinuationDispatch.awaitJob(it) }
    val holder = SurfaceDelegate(lookup, this)
    val attacher = RunnerLookup.findAttacher(lookup)
    if (attacher != null) {
        attacher.attach(holder, surface, width, height)
    }
}
