/*
 * Composable lambda body that reads a start and an end value from ContentKt.Typography through
 * SpacingUtils.paddingOf. It provides the start value through Launcher2's local, and renders a
 * remembered ComposeLambda5 built from the captured flag, blocks and colors plus the end value. It
 * skips when the composer is skipping and the changed bits report no change. Its work is wrapped
 * in trace events only while a trace is running.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ComposableLambdaImpl4(
    @JvmField val enabled: Boolean,
    @JvmField val primaryBlock: Function2<Composer, Int, Unit>,
    @JvmField val secondaryBlock: Function2<Composer, Int, Unit>,
    @JvmField val tertiaryBlock: Function2<Composer, Int, Unit>,
    @JvmField val color1: Long,
    @JvmField val color2: Long,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The source-information text is built from the literal, with two keys derived from
        // WeakRandomKt.seed().
        sourceInformation(composer, StringDecoder.decode("",
                (WeakRandomKt.seed() xor 0x1272).toShort(), (WeakRandomKt.seed() xor 0x63bd).toShort()))
        // The low two bits of changed equal 2 only when the caller saw no change and did not force
        // a run; together with composer.skipping this lets the previous output be reused.
        if (!(changed and 0x3 == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(-1829663446, changed, -1, TextDecoder.decode("",
                    (SeedSource.seed() xor 0x2aec).toShort(), (SeedSource.seed() xor 0x3c18).toShort()))
            }
            val startPadding = ContentKt.Typography.start()
            val x = SpacingUtils.paddingOf(startPadding, composer, 6)
            val endPadding = ContentKt.Typography.end()
            val y = SpacingUtils.paddingOf(endPadding, composer, 6)

            // The start value is provided to the content, the end value is passed to the blocks.
            provideLocal(
                Launcher2.current().provides(x),
                ComposableLambdas.remember(
                835891690,
                true,
                ComposeLambda5(
                    enabled,
                primaryBlock,
                secondaryBlock,
                tertiaryBlock,
                y,
                color1,
                color2
            ), composer, 54), composer, ValueFlags.STABLE or 0x30)
            // Closes the trace event opened above, under the same tracing check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
