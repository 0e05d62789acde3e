package app.ui

class DrawModifierLambda(private val item: Item4) : (Element) -> Unit {
    override fun invoke(element: Element) {
        // The third argument keeps its default value.
        element.drawItem(item, 0, zIndex = 0.0f)
    }
}
