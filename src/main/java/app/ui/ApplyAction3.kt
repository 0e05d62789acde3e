/*
 * Casts the single argument to a ContentPosition and passes its canvas and size to the provider's
 * handler, skipping the call when none is set.
 */
package app.ui

class ApplyAction3(private val provider: HandlerProvider) : LambdaBase(1), SingleArgFunction {
    override fun invoke(p0: Any?) {
        apply(p0 as ContentPosition)
    }

    fun apply(contentPosition: ContentPosition) {
        val p = provider
        val canvas = contentPosition.getDrawContext().getCanvas()
        val handler = p.getHandler()
        // The handler is fetched on each call, so a handler swapped on the provider takes effect
        // at the next invocation.
        handler?.invoke(canvas, contentPosition.getDrawContext().getSize())
    }
}
