/*
 * A shared singleton lambda that records source information, then returns early when Compose
 * reports nothing to recompose. Otherwise it wraps its body in trace events while tracing is
 * active and emits the divider call.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Composable content that draws a single horizontal divider.
 */
class FaceSetupAction : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = drawDivider(p1, p2)

    fun drawDivider(composer: Composer, changed: Int) {
        val seed = (Seeds.seed2() xor 0xffffc51b.toInt()).toShort()
        // Each code point is mapped by CharDecoder and shifted back by three times seed plus its
        // position, and the results become the sourceInformation text.
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val stage = CharDecoder.lookup(codePoint)
            decoded[index] = stage.decode(stage.offset(codePoint) - (seed + seed + seed + index))
            index++
        }
        ComposerTools.sourceInformation(composer, String(decoded, 0, index))
        // The low two bits of changed equal to 2, together with a skipping composer, mean the
        // group is skipped, so no trace event is started.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerTools.isTraceInProgress()) {
            ComposerTools.traceEventStart(
                11728904,
                changed,
                -1,
                StringDecoder.decode(
                    "",
                    (KeySeeds.seed() xor 0xffffea57.toInt()).toShort(),
                    (KeySeeds.seed() xor 0xffff9d8b.toInt()).toShort()
                )
            )
        }

        Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)

        // The end check mirrors the start check, so every traceEventStart is paired with one
        // traceEventEnd.
        if (ComposerTools.isTraceInProgress()) {
            ComposerTools.traceEventEnd()
        }
    }

    companion object {
        @JvmField
        val INSTANCE: FaceSetupAction = FaceSetupAction()
    }
}
