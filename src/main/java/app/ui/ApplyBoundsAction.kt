/*
 * Handles an element's bounds. If bounds exist, it records the element's distance with the owner
 * and turns the element's box into insets from the root's edges. It writes those insets into the
 * owner's layout only when one of them differs, and stores that layout as the result for the
 * current animated state. Without bounds, it stores the result already held for that state again.
 * Each call then draws the spacing built from first and second.
 */
package app.ui

class ApplyBoundsAction(val owner: LayoutOwner, val layoutSource: Anchor3, val first: Int, val second: Int): LambdaBase<Unit>(1), SingleArgFunction<Element, Unit> {

    override fun invoke(element: Element) {
        apply(element)
    }

    fun apply(element: Element) {
        val bounds = element.getBounds()
        if (bounds != null) {
            val distance = bounds.getDistance()
            owner.clearBounds(distance.copy())
        }
        // With no bounds, the stored result for the current animated state is cast to
        // ComposedResult and written back unchanged.
        val result = if (bounds == null) {
            owner.getResult(AnimatedState.value()) as ComposedResult
        } else {
            val position = bounds.getDistance()
            val size = bounds.size
            // Bottom-right corner of the element mapped into the root
            val next = bounds.mapToRoot(FloatOffset(size.width.toFloat(), size.height.toFloat()))
            val total = bounds.root().size
            val left = Math.round(position.x)
            val top = Math.round(position.y)
            // Right and bottom are distances from the root's far edges. For example, a root width
            // of 1080 and a mapped corner x of 1000.4, which rounds to 1000, give right = 80.
            val right = total.width - Math.round(next.x)
            val bottom = total.height - Math.round(next.y)
            val planned = owner.getLayout()
            // All four sides are compared, so the layout is rewritten only when at least one inset
            // changed.
            val differs = planned.bounds().let {
                val currentLeft = left
                val currentTop = top
                val currentRight = right
                val currentBottom = bottom
                it.left != currentLeft || it.top != currentTop || it.right != currentRight || it.bottom != currentBottom
            }
            if (differs) {
                owner.getLayout().bounds(IntQuad(left = left, top = top, right = right, bottom = bottom))
            }
            owner.getLayout()
        }
        owner.setResult(AnimatedState.value(), result)
        with(element) {
            layoutSource.getSpacing(SpacingUtils.ofPair(first, second)).draw(0, 0)
        }
    }
}
