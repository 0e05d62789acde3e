/*
 * A singleton function object that disposes whatever Canvas4 it is given.
 */
package app.ui

object DisposeAction3 : Function1<Canvas4, Unit> {
    override fun invoke(canvas: Canvas4) {
        canvas.dispose()
    }
}
