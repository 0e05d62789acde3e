/*
 * For each element it applies a style at the anchor, using the negated current progress times the
 * indicator's total. For example, a progress of 0.5 with a total of 200 gives Dimension(-100).
 */
package app.ui

private class ApplyAction4(private val anchor: Item4, private val indicator: ProgressIndicator) : Function1<Element, Unit> {
    override fun invoke(element: Element) {
        element.applyStyle(anchor, Dimension(-ProgressIndicator.progressFlowOf(indicator).currentValue() * ProgressIndicator.totalOf(indicator)))
    }
}
