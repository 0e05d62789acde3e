/*
 * Composable content lambda that emits up to three slots: an optional leading slot, a middle slot
 * built from holder and all three slot lambdas, and an optional trailing slot. Each slot is
 * wrapped by EntryFactory2 with a color consumed from Environment2 for an edge of edges chosen by
 * reverse. Decoded strings are written through Logger2 around the layout, and trace events wrap
 * the body while tracing is active.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class PageContentLambda2(
    private val leading: Function2<Composer, Int, Unit>?,
    private val edges: SixLongs,
    private val reverse: Boolean,
    private val trailing: Function2<Composer, Int, Unit>?,
    private val holder: BindingHolder,
    private val center: Function2<Composer, Int, Unit>?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Each code point picks a CharDecoder, which decodes a key-table entry mixed with a
        // seed-derived key and the index, plus its own offset.
        Logger2.write(composer, kotlin.run {
            val key = (SeedGenerator.seedValue() xor 0xffffc807.toInt()).toShort()
            val encrypted = ""
            val copy = IntArray(encrypted.length)
            var i = 0
            val stream = StringCursor(encrypted)
            while (stream.hasNext()) {
                val value = stream.nextCodePoint()
                val decryptor = CharDecoder.select(value)
                copy[i] = decryptor.decode(
                    (KeyTable.keys[i % KeyTable.keys.size] xor (key + key + i)) +
                        decryptor.offset(value)
                )
                i++
            }
            return@run String(copy, 0, i)
        })
        // When the low two bits of changed equal 0b10 and the composer is skipping, the body is
        // skipped; changed 6 (0b110) qualifies, changed 3 does not.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEventStart(
                    1_065_051_884,
                    changed,
                    -1,
                    StringDecoderE.decode(
                        "",
                        (PcgRandom.nextValue() xor 0xffffb273.toInt()).toShort(),
                        (PcgRandom.nextValue() xor 0xffffe946.toInt()).toShort()
                    )
                )
            }

            // The leading slot sits inside a replaceable group, so its presence or absence only
            // changes this group's contents.
            composer.startReplaceableGroup(1_264_683_960)
            Logger2.write(
                composer,
                StringDecoderA.decode(
                    "",
                    (SeedGenerator.seedValue() xor 0xffff95e4.toInt()).toShort()
                )
            )
            if (leading != null) {
                EntryFactory2.create(
                    Environment2.current().consume(Color2.get(this.edges.selectRightOrEnd(this.reverse))),
                    ComposableLambdaFactory.composableLambda(
                        2_035_552_199,
                        true,
                        LeadingContentLambda(leading),
                        composer,
                        54
                    ),
                    composer,
                    0b11_0000 or ValueHolder10.type
                )
            }
            composer.endReplaceableGroup()

            // Emitted whenever the body runs, receiving holder and all three slot lambdas.
            EntryFactory2.create(
                Environment2.current().consume(Color2.get(this.edges.selectLeftOrBottom(this.reverse))),
                ComposableLambdaFactory.composableLambda(
                    -1_728_894_036,
                    true,
                    ComposableIconLambda2(this.holder, this.leading, this.trailing, this.center),
                    composer,
                    54
                ),
                composer,
                0b0011_0000 or ValueHolder10.type
            )
            // The trailing slot is emitted only when provided, outside the replaceable group used
            // for leading.
            if (trailing != null) {
                EntryFactory2.create(
                    Environment2.current().consume(Color2.get(this.edges.selectTrailingEdge(this.reverse))),
                    ComposableLambdaFactory.composableLambda(
                        580_312_062,
                        true,
                        ContentLambda50(trailing),
                        composer,
                        54
                    ),
                    composer,
                    0b0011_0000 or ValueHolder10.type
                )
            }
            // Closes the trace section only when one is active, pairing with the start above.
            if (Logger2.isTraceInProgress()) Logger2.traceEventEnd()
        }
    }
}
