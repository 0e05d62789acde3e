/*
 * Looks up the registry entry for an item and runs the given block on it through apply.
 */
package app.ui

object StepUpConfigurer : BinaryFunction2<Item3, SingleArgFunction<Any?, Unit>, Unit> {

	override fun invoke(p1: Item3, p2: SingleArgFunction<Any?, Unit>) = configure(p1, p2)

	fun configure(item: Item3, block: SingleArgFunction<Any?, Unit>) {
		ItemRegistry.forItem(item).apply(block)
	}
}
