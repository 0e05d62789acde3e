/*
 * Wraps an Item3 in its Item3Holder and applies the given block to configure it.
 */
package app.ui

object Attacher : LambdaBase(2), Function2<Item3, SingleArgFunction, Unit> {
    override fun invoke(
        item: Item3,
        block: SingleArgFunction,
    ) {
        Item3Holder.of(item).configure(block)
    }
}
