/*
 * Callable that ignores its ContentPosition argument and closes its owner.
 */
package app.ui

class DismissLambda(
    val owner: Canvas4
) : FunctionBase(1), SingleArgFunction<ContentPosition, Unit> {
    override fun invoke(ok: ContentPosition) {
        owner.close()
    }
}
