/*
 * Singleton one-argument function that accepts any UnitScope and does nothing.
 */
package app.ui

object EmptyConsumer : Lambda<UnitScope>(1), (UnitScope) -> Unit {

    override fun invoke(input: UnitScope) {}

}
