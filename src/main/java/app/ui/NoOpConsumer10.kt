/*
 * Function that ignores its Transparency argument and always returns null.
 */
package app.ui

private object NoOpConsumer7 : SingleArgFunction<Transparency?, Nothing?> {
    override fun invoke(p1: Transparency?) = null
}
