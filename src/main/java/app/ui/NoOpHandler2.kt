/*
 * A canvas drawing callback whose invoke leaves the canvas untouched.
 */
package app.ui

object NoOpHandler2 : ContentView6(1), (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {}
}
