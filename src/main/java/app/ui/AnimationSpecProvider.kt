/*
 * Hands produceValue on to a provider that can be swapped at runtime. setSpec(null) puts back a
 * new FloatSpecs default.
 */
package app.ui

object AnimationSpecProvider : LocalProvider {
    var _current: LocalProvider = FloatSpecs()

    fun setSpec(spec: LocalProvider?) {
        _current = spec ?: FloatSpecs()
    }

    override fun produceValue(): AnimateSpec<Boolean> = _current.produceValue()
}
