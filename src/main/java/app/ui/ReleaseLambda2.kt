/*
 * Callback that clears the toolbar holder by passing null to update.
 */
package app.ui

class ReleaseLambda2(val view: FloatingToolbarHolder) : LambdaBase(0),
    Function0<Unit> {
    fun release() {
        FloatingToolbarHolder.update(view, null)
    }

    override fun invoke() {
        release()
    }
}
