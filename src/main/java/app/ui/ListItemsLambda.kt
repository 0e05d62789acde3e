/*
 * Composes one list entry. It widens the changed mask from itemScope and itemIndex, then either
 * invokes content with the item at itemIndex or skips to the group end. The work is wrapped in
 * Tracer start and trace events.
 */
package app.ui

class ListItemsLambda(val content: PentaFunction<ItemScope, Int, Any?, Composer, Int, Unit>,
    val items: List<Any?>) : LambdaBase(4), QuadFunction<ItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: ItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int) {
        var changed = changed
        Tracer.start(
            composer,
            StringDecoderD.decrypt(
                "",
                (RandomSource2.advanceState() xor 0x4e27).toShort(),
                (RandomSource2.advanceState() xor 0x3d65).toShort()
            )
        )
        // When neither bit of 6 is set, the composer is asked whether itemScope changed: 4 if it
        // did, 2 if not. The bits of 48 play the same role for itemIndex, using 32 or 16.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if (changed and 48 == 0) {
            changed = changed or if (composer.changed(itemIndex)) 32 else 16
        }
        // Example: changed 0 with only itemScope changed becomes 4 or 16 = 20. Then 20 and 147 is
        // 16, not 146, so true is passed; a mask of 146 passes false.
        if (composer.shouldExecute(changed and 147 != 146, changed and 1)) {
            if (Tracer.isTraceInProgress()) {
                // Decodes the text passed to the trace event.
                val s = (SeedSource.seed() xor 0xffffac40.toInt()).toShort()
                val buf = IntArray("".length)
                val cursor = StringCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val cp = cursor.nextCodePoint()
                    val dec = CharDecoder.decoder(cp)
                    val raw = dec.encode(cp)
                    // Each code point is shifted back by twice s plus its index before being
                    // decoded into buf.
                    buf[i] = dec.decode(raw - (s + s + i))
                    i++
                }
                val text = String(buf, 0, i)
                Tracer.trace(1229287273, changed, -1, text)
            }
            // items[itemIndex] throws for an index outside items. content receives the mask and
            // 126, which clears bit 0 and every bit above 64.
            this.content.invoke(itemScope,
                itemIndex,
                this.items[itemIndex],
                composer,
                changed and 126)
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
