/*
 * Builds layout parent data. transform reuses an incoming EffectParams or creates one, gives
 * dispatchFrame either validate()'s value or a new FilterValue(width), then calls compute(width)
 * on validate()'s result.
 */
package app.ui

class MarginState(var width: Float) : ModifierNodeBase(), Transformer {

    override fun Density.transform(parentData: Any?): EffectParams {
        val params = (parentData as? EffectParams) ?: EffectParams()
        params.dispatchFrame(params.validate() ?: FilterValue(width))
        params.validate()!!.compute(width)
        return params
    }
}
