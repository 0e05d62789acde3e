/*
 * Composable body that takes a content lambda and records whether it changed. It then either skips
 * the group or passes content and the captured fields to ContentLayouts.layout.measure.
 */
package app.ui

class ContentLambda310(
    @JvmField val span: TextSpan,
    @JvmField val force: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val icon: IconSpec,
    @JvmField val source: ContentSource,
    @JvmField val checked: Boolean,
    @JvmField val content1: Function2<Composer, Int, Unit>,
    @JvmField val content2: Function2<Composer, Int, Unit>,
    @JvmField val content3: Function2<Composer, Int, Unit>,
    @JvmField val content4: Function2<Composer, Int, Unit>,
    @JvmField val content5: Function2<Composer, Int, Unit>,
    @JvmField val content6: Function2<Composer, Int, Unit>,
    @JvmField val content7: Function2<Composer, Int, Unit>,
    @JvmField val modifier: ItemArrangement,
    @JvmField val options: ItemOptions
) : LambdaBase<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        ComposerTrace.sourceInformation(composer,
                StringDecoder.decode("", (DecoderSeed.value() xor 0xffffa3c8.toInt()).toShort()))
        var arg = changed
        // If bits 1 and 2 are both clear, the caller gave no change state for content, so the
        // composer is asked: 4 means changed, 2 means unchanged.
        if (arg and 6 == 0) {
            arg = arg or (if (composer.changed(content)) 4 else 2)
        }
        // Nothing changed and the composer may skip: jump over this group
        if (arg and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(1751957978, arg, -1,
                    StringUnmasker.unmask("", (DecoderKey.value() xor 0x13d2).toShort(), (DecoderKey.value() xor 0x4c64).toShort()))
        }
        // Shifting by 3 and masking with 112 moves content's bits 1 and 2 into bits 4 to 6, so arg
        // 4 becomes 32.
        ContentLayouts.layout.measure(span.text, content, force, selected, icon, source, checked, content1, content2, content3, content4, content5, content6, content7, modifier, options, null, null, composer, arg shl 3 and 112, 100663296, 196608)
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventEnd()
        }
    }
}
