/*
 * Combines two Elements by always returning the first and ignoring the second.
 */
package app.ui

object LeftArgSelector : LambdaBase<Element>(2), Function2<Element, Element, Element> {
    override fun invoke(element: Element, element2: Element): Element {
        return element
    }
}
