/*
 * Returns the value of vlen's item, fetched with a copied scope.
 */
package app.ui

internal class ValueReaderLambda(
	val vlen: ItemCollector,
) : (ParamScope) -> Any {
	override fun invoke(block: ParamScope): Any = ItemCollector.fetchItem(vlen, block.copy(null)).value
}
