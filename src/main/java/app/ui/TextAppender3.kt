/*
 * Function object that emits its fixed text into each Event3 through ComposeDsl.emit.
 */
package app.ui

class TextAppender3(val text: String) : LambdaBase<Unit>(1), SingleArgFunction<Event3, Unit> {
    override fun invoke(event: Event3) {
        ComposeDsl.emit(event, text)
    }
}
