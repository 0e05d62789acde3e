/*
 * Builds a composable modifier. It opens a traced group and returns the incoming modifier
 * unchanged when the source's check does not pass. Otherwise it remembers a SmoothScroller and an
 * EventChannel, recreating both on the first composition or when key changes. It then launches an
 * effect that runs a collector over that pair and attaches a pointer-input handler built from the
 * same pair. Both exits end any trace in progress and then end the replaceable group.
 */
package app.ui

import kotlin.Function3

/**
 * Being a three-argument function from modifier, composer and change flags to a modifier lets it
 * be passed where such a transform is expected.
 */
class CachingResolver(
    val source: RippleSource,
    val key: Any?,
    val content: ComposeFunction2
) : Function3<Modifier, Composer, Int, Modifier>, LambdaBase(3) {

    override operator fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val groupShift = (SeedSource.value() xor 0xfffff154.toInt()).toShort()
        val groupChars = IntArray("".length)
        val groupCursor = StringCursor("")
        var groupLength = 0
        while (groupCursor.hasNext()) {
            val c = groupCursor.next()
            val codec = CharCodec.of(c)
            // Each character code is lowered by twice groupShift plus the character's position.
            groupChars[groupLength] = codec.fromCode(codec.toCode(c) - (groupShift + groupShift + groupLength))
            groupLength++
        }
        // The trace event starts only when this call returns true, while both return paths below
        // still end with composer.endReplaceableGroup.
        if (ComposerHelper.startTracedGroup(146198586, composer, composer, String(groupChars, 0, groupLength))) {
            val traceShift = (Seeds.value() xor 0xffffb7d7.toInt()).toShort()
            val traceChars = IntArray("".length)
            val traceCursor = StringCursor("")
            var traceLength = 0
            while (traceCursor.hasNext()) {
                val c = traceCursor.next()
                val codec = CharCodec.of(c)
                // Unlike the loop above, the shift here is XORed with the position instead of
                // being added to it.
                traceChars[traceLength] = codec.fromCode(codec.toCode(c) - (traceShift.toInt() xor traceLength))
                traceLength++
            }
            RuntimeChecks.traceEventStart(146198586, changed, -1, String(traceChars, 0, traceLength))
        }

        // Nothing is attached while the source does not allow it
        if (!source.check().pass()) {
            // This is the early exit: no scroller, channel, effect or pointer handler is created,
            // and the input modifier comes back as is.
            if (RuntimeChecks.isTraceInProgress()) {
                RuntimeChecks.traceEventEnd()
            }
            composer.endReplaceableGroup()
            return modifier
        }

        val groupInfo = StringDecoder.decode("", (SeedSource.value() xor 0xffffbf1a.toInt()).toShort())

        // Scroller remembered per key
        RuntimeChecks.startGroup(composer, -1723183141, groupInfo)
        // This is true when key differs from the value stored at this slot, so a new key discards
        // the previous scroller and its state.
        val scrollerKeyChanged = composer.changed(key)
        var rememberedScroller = composer.rememberedValue()
        if (scrollerKeyChanged || rememberedScroller === Composer.Empty) {
            rememberedScroller = SmoothScroller(source, content)
            composer.updateRememberedValue(rememberedScroller)
        }
        val scroller = rememberedScroller as SmoothScroller
        RuntimeChecks.endGroup(composer)

        // Channel remembered per key
        RuntimeChecks.startGroup(composer, -1723178403, groupInfo)
        val channelKeyChanged = composer.changed(key)
        var rememberedChannel = composer.rememberedValue()
        if (channelKeyChanged || rememberedChannel === Composer.Empty) {
            // The channel is rebuilt under the same condition as the scroller, so the two always
            // belong to the same key.
            rememberedChannel = ChannelFactory.create(-1, null, null, 6, null)
            composer.updateRememberedValue(rememberedChannel)
        }
        val channel = rememberedChannel as EventChannel
        RuntimeChecks.endGroup(composer)

        // Effect started for the key, collecting with the scroller and channel
        RuntimeChecks.startGroup(composer, -1723173228, groupInfo)
        // The non-short-circuit or runs both changedInstance calls every time, so each comparison
        // is always made and recorded.
        val collectorChanged = composer.changedInstance(scroller) or composer.changedInstance(channel)
        var rememberedCollector = composer.rememberedValue()
        if (collectorChanged || rememberedCollector === Composer.Empty) {
            rememberedCollector = ItemCollector3(scroller, channel, null)
            composer.updateRememberedValue(rememberedCollector)
        }
        val collector = rememberedCollector as SuspendBlock
        RuntimeChecks.endGroup(composer)
        // The collector passed here captures the same scroller and channel instances as the
        // handler remembered below.
        EffectRunner.launch(key, collector, composer, 0)

        // Input handler attached to the modifier for the key
        RuntimeChecks.startGroup(composer, -1723117294, groupInfo)
        val handlerChanged = composer.changedInstance(scroller) or composer.changedInstance(channel)
        var rememberedHandler = composer.rememberedValue()
        if (handlerChanged || rememberedHandler === Composer.Empty) {
            rememberedHandler = ChannelCollectLambda(scroller, channel, null)
            composer.updateRememberedValue(rememberedHandler)
        }
        val handler = rememberedHandler as SuspendBlock
        RuntimeChecks.endGroup(composer)

        // The handler is attached under the same key, which links pointer input on this modifier
        // to the launched collector through the shared pair.
        val result = InputModifiers.pointerInput(modifier, key, handler)
        if (RuntimeChecks.isTraceInProgress()) {
            RuntimeChecks.traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
