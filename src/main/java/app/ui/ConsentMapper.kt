/*
 * Adapts a two-argument transform to receive a MeasureScope by wrapping that scope, together with
 * the cached store, in a ConsentScope.
 */
package app.ui

internal class ConsentMapper(
    private val store: ScopedCache2,
    private val transform: Function2<UnitConverter, WeightScope, Dimensions>
) : Function2<MeasureScope, WeightScope, Dimensions> {
    override fun invoke(t1: MeasureScope, t2: WeightScope): Dimensions {
        return mapConsent(t1, t2)
    }

    /**
     * A fresh ConsentScope is built on each call.
     */
    private fun mapConsent(measureScope: MeasureScope, pairedStateData: WeightScope): Dimensions {
        val weightedModifier = ConsentScope(store, measureScope)
        return transform.invoke(weightedModifier, pairedStateData)
    }
}
