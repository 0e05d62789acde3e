/*
 * A one-argument lambda that hands each element, along with the fixed keys and placements map it
 * was built with, to source.placeChildren.
 */
package app.ui

class PlaceChildrenLambda(
    private val source: RippleSource,
    private val keys: List<IconSource>,
    private val placements: Map<IconSource, Item4>
) : LambdaBase(1), SingleArgFunction<Element, Unit> {

    override fun invoke(el: Element) {
        placeChildren(el)
    }

    fun placeChildren(el: Element) {
        source.placeChildren(el, keys, placements)
    }
}
