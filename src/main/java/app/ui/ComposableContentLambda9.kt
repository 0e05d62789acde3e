/*
 * Composable body that merges the three captured functions into a single remembered content lambda
 * and hands it, with a full-width modifier, to ContentLayout.layout. It opens its group with
 * Stream.start and then either skips the whole body or records a group before it reads and updates
 * the remembered slot.
 */
package app.ui

private class ComposableContentLambda9(
    private val drawer: Function2<Composer, Int, Unit>,
    private val content: Function2<Composer, Int, Unit>,
    private val item: Function3<List<Placeable>, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Stream.start(composer, TextCipher.decode("", (SwitchSeed.next() xor 0x4815).toShort()))

        // The body is skipped only when the low two bits of changed equal 2 and the composer also
        // reports that it may skip.
        if (changed and 3 == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Stream.isTraceInProgress())
                Stream.trace(-1617702432, changed, -1, CacheUtils.decodeWithOffset("", (SaltSeed.next() xor 0xffffbf47.toInt()).toShort(), (SaltSeed.next() xor 0xffffbf9e.toInt()).toShort()))
            val modifier = Modifier.fillMaxWidth()
            val drawer = drawer
            val content = content
            val item = item
            Stream.record(composer, -1807606673, FieldNameDecoder.decode("", (KeySeed.next() xor 0x4de3).toShort(), (KeySeed.next() xor 0x4029).toShort()))

            // The lambda is rebuilt when any captured function has changed or when the slot still
            // holds Composer.Empty. Otherwise the remembered instance is reused across
            // recompositions.
            val resetGroup = composer.changed(drawer) or composer.changed(content) or composer.changed(item)
            var targetValue = composer.rememberedValue()
            if (resetGroup or (targetValue == Composer.Empty)) {
                targetValue = TextLayoutLambda2(drawer, content, item)
                composer.updateRememberedValue(targetValue)
            }

            Stream.markStart(composer)
            ContentLayout.layout(modifier, (targetValue as Function2<Composer, Int, Unit>), composer, 6, 0)
            // This uses the same check as the trace start, so a trace is ended only if one was
            // begun.
            if (Stream.isTraceInProgress())
                Stream.end()
        }
    }
}
