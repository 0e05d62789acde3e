/*
 * Supplies a shared AnnotatedSpan handler that ignores its argument and returns nothing.
 */
package app.ui

object NoOpConsumer17 : SingleArgFunction<AnnotatedSpan, Unit> {
    override fun invoke(span: AnnotatedSpan) {}
}
