/*
 * Exposes CanvasSource's readiness flag and canvas as properties, re-read from CanvasSource on
 * every access.
 */
package app.ui

class CanvasHolder2 {
    val readyCanvas get() = CanvasSource.isReady()

    val currentCanvas get() = CanvasSource.canvas()
}
