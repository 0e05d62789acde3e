/*
 * Function object that shifts an element against the anchor by the negated offset, with zero bias.
 */
package app.ui

private class OffsetAction(
    private val anchor: Anchor2,
    private val offset: Int
) : (Element) -> Unit {
    override fun invoke(element: Element) {
        element.offset(anchor, -offset, bias = 0f)
    }
}
