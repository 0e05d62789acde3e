/*
 * Accepts any Element and does nothing, returning Unit.
 */
package app.ui

internal object NoOpBlock : SingleArgFunction<Element, Unit> {
    override fun invoke(p: Element) = Unit
}
