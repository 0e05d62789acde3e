/*
 * One-argument function that applies its captured Item4 to each Element through
 * Element.applyWithDefaults with constant extra arguments.
 */
package app.ui

class ViewBinder3(@JvmField val item: Item4) : LambdaBase(1), SingleArgFunction<Element, Unit> {
    override fun invoke(p1: Element) = bind(p1)

    fun bind(target: Element) {
        Element.applyWithDefaults(target, item, 0, 0, 0.0F, 4, null)
    }
}
