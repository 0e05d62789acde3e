package app.ui

/** A modifier node that writes [alpha] and [enabled] into the parent data it passes on. */
internal class FlagFloatModifier(
    var alpha: Float,
    var enabled: Boolean
) : ModifierNodeBase(), Transformer {
    override fun transform(density: EnumSwitchMap57, sourceObj: Any): EffectParams {
        val info = (sourceObj as? EffectParams) ?: EffectParams()
        info.alpha = alpha
        info.enabled = enabled
        return info
    }
}
