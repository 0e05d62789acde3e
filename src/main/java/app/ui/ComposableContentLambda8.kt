/*
 * A composable body that lays out the span's text through FieldDecorator. It passes the caller's
 * inner content, the stored callback and layout state, and a remembered canvas-drawing lambda
 * built from that callback and state. It records source information and works out change flags
 * first. It skips the work when nothing changed, and wraps it in trace start and end markers when
 * tracing is on.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ComposableContentLambda8(
    val annotatedSpan: AnnotatedSpan,
    val callback: Callback,
    val layoutState: LayoutState3
) : Lambda<Unit>(3), Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {

    override fun invoke(innerContent: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var flags = changed
        val key = (SourceKey.value() xor 0xffffb013.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            val index = codec.toIndex(codePoint)
            codePoints[count] = codec.fromIndex(
                (CipherTable.keys[count % CipherTable.keys.size] xor (key + key + count)) + index
            )
            count++
        }
        ComposerKt.sourceInformation(composer, String(codePoints, 0, count))
        // If bits 1-2 are still zero, the caller gave no change info for innerContent, so it is
        // compared here: 4 means changed and 2 means same.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(innerContent)) 4 else 2)
        }
        // Skipping needs innerContent known unchanged (2) plus bit 4 set and bit 0 clear. For
        // example, changed=16 with unchanged content gives flags 18, and 18 and 0x13 is 18, so a
        // skipping composer jumps to the group end.
        if ((flags and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                825138052, flags, -1,
                StringDecoderB.getString(
                    "",
                    (StringKeyB.value() xor 0xffff84ef.toInt()).toShort(),
                    (StringKeyB.value() xor 0xffffe369.toInt()).toShort()
                )
            )
        }
        val decorator = FieldDecorator
        val text = this.annotatedSpan.text
        val mask = OptionSet.getLocal()
        val padding: Dp4 = BoxLayout.padding(DpUnits.of(0))
        val interaction = this.callback
        val state = this.layoutState
        // innerContent's change bits shift up three places into its argument slot: flags 4 becomes
        // 32 after the mask.
        decorator.layout(
            text, innerContent, true, true, mask, interaction, false,
            null, null, null, null, null, null, null,
            state, padding,
            ComposableLambdaKt.rememberComposableLambda(-833003881, true, CanvasDrawLambda(interaction, state), composer, 54),
            composer, ((flags shl 3) and 0x70) or 0x36d80, 14352384, 16320
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
