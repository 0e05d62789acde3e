/*
 * Adds every item to the given element in list order, each through Element.addItem with the same
 * fixed extra arguments. An empty list adds nothing.
 */
package app.ui

class ItemListAction(items: List<Item4>) : Function1<Element, Unit> {
	@JvmField
	val items: List<Item4> = items
	
	@Override
	override fun invoke(element: Element) {
		addItems(element)
	}
	
	fun addItems(apply: Element) {
		val lastIndex = items.lastIndex
		if (lastIndex >= 0) {
			for (i in 0 .. lastIndex) {
				Element.addItem(apply, items[i], 0, 0, 0.0f, 4, null)
				if (i == lastIndex) {
					break
				}
			}
		}
	}
}
