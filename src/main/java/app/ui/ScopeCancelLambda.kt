/*
 * Wraps a Canvas4 as a callback that resets it each time it is invoked and ignores the position
 * argument.
 */
package app.ui

class ScopeCancelLambda(val  model: Canvas4) : SingleArgFunction<ContentPosition, Unit> {
    override fun invoke(p1: ContentPosition) {
        model.reset()
    }
}
