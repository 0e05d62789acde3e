/*
 * Measurement that returns constraint parameters carrying a filter built from the current node.
 */
package app.ui

class ModelHolder(
    var node: SpanKey?
) : ModelBase(null) {

    override fun measure(density: Density, constraints: Any?): Any {
        // Reuses the given EffectParams when possible, otherwise starts a fresh one.
        val measured = constraints as? EffectParams ?: EffectParams()
        measured.setFilter(ModeConstants3.newFilterMatcher(Wrapper2(node)))
        return measured
    }
}
