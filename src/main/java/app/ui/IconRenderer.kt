/*
 * Builds a modifier from the click effect currently provided to the composition. invoke reads the
 * effect through a composition local. When the effect is not node-based, it also keeps one
 * ChunkSource remembered across recompositions. ImageVectorBuilder.build then combines these with
 * the constructor's enabled flag, description, mirrored kind and source to produce the returned
 * modifier. Trace events wrap the work only when tracing is active.
 */
package app.ui

internal class IconRenderer(
    private val enabled: Boolean,
    private val description: String,
    private val mirrored: ValueKind2,
    private val source: ValueProducer<Unit>
) : ValueSource6<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        if (ComposeGroups.enterTraced(-756081143, composer, composer, "")) {
            Tracer.traceEventStart(-756081143, changed, -1, "")
        }
        val effectKey = EffectLocals.get()
        Tracer.apply(
            composer,
            2023513938,
            KeyedStrings.decode("", (CodecSeed.value() xor 0xffffa771.toInt()).toShort())
        )
        // The value read here may be null, since the cast below is to a nullable ClickEffect.
        val consumed = composer.consume(effectKey)
        Tracer.endGroup(composer)
        val effect = consumed as ClickEffect?
        val rememberedSource: ChunkSource?
        // Node-based effects need no remembered source.
        if (effect is NodeClickEffect) {
            // Each branch opens a replace group with its own key, so switching between effect
            // kinds replaces the group's slots instead of reusing the other branch's.
            composer.startReplaceGroup(617653824)
            composer.endReplaceGroup()
            rememberedSource = null
        } else {
            composer.startReplaceGroup(617786442)
            Tracer.sourceInfo(
                composer,
                DecryptHelper.decrypt(
                    "",
                    (LabelSeed.value() xor 0xffffcb1e.toInt()).toShort(),
                    (LabelSeed.value() xor 0xffffb2e8.toInt()).toShort()
                )
            )
            Tracer.apply(composer, 1266861390, "")
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks the first composition, and the new source is stored so later
            // recompositions reuse that same instance.
            if (rememberedValue === Composer.Empty) {
                rememberedValue = DefaultFactory.create()
                composer.updateRemembered(rememberedValue)
            }
            rememberedSource = rememberedValue as ChunkSource?
            Tracer.endGroup(composer)
            composer.endReplaceGroup()
        }
        // The remembered source is null here whenever the effect is node-based.
        val apply = ImageVectorBuilder.build(
            Modifier.Companion,
            rememberedSource,
            effect,
            enabled,
            description,
            mirrored,
            source
        )
        if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
        composer.endReplaceGroup()
        return apply
    }
}
