/*
 * Suspending extension that only calls renderer.getOffset with the given width and height and
 * true.
 */
package app.ui

suspend fun Transformer7.clearSurface(renderer: Host, width: Int, height: Int) {
    renderer.getOffset(width, height, true)
}
