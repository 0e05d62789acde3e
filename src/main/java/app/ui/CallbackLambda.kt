/*
 * Wraps a callback as a function that hands each span to ActionDispatcher4.dispatch.
 */
package app.ui

internal class CallbackLambda(
    private val callback: Callback3<AnnotatedSpan>
) : (AnnotatedSpan) -> Unit {
    override fun invoke(span: AnnotatedSpan) {
        ActionDispatcher4.dispatch(callback, span)
    }
}
