/*
 * Callback that accepts an Element and deliberately does nothing.
 */
package app.ui

object NoOpHandler7 : (Element) -> Unit {
    override fun invoke(pool: Element) {}
}
