/*
 * Acts as a composable lambda that opens a trace section, skips when the composer allows it, and
 * otherwise composes content driven by a dismiss action. The action is stored in the composer's
 * remembered slot and rebuilt only when the dismissable instance changes, so recompositions reuse
 * one DismissReference.
 */
package app.ui

class LoadAction3(val dismissable: Dismissable) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Decode the protected marker text
        val key = (MixSeed.seed() xor 0x112a).toShort()
        val encoded = IntArray("".length)
        val reader = CodePointIterator("")
        var i2 = 0
        while (reader.hasNext()) {
            val i = reader.next()
            val decoder = CharDecoder.of(i)
            // Each character is shifted back by its position XORed with the key.
            encoded[i2] = decoder.decode(decoder.offset(i) - (key.toInt() xor i2))
            i2++
        }
        Tracer.traceStart(composer, String(encoded, 0, i2))
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // skipped and the method returns before adding any trace details.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isEnabled()) {
            val savedStateKey = (PcgRandom.seed() xor 0xffffc284.toInt()).toShort()
            val encoded2 = IntArray("".length)
            val reader2 = CodePointIterator("")
            var j5 = 0
            while (reader2.hasNext()) {
                val it = reader2.next()
                val decoder = CharDecoder.of(it)
                encoded2[j5] = decoder.decode(savedStateKey + savedStateKey + j5 + decoder.offset(it))
                j5++
            }
            Tracer.traceMessage(-1812633777, changed, -1, String(encoded2, 0, j5))
        }
        Tracer.trace(
            composer, 642131457,
            StringDecoder4.decode(
                "",
                (SeedGenerator.next() xor 0xffff86ed.toInt()).toShort(),
                (SeedGenerator.next() xor 0xfffffa25.toInt()).toShort()
            )
        )
        // Reuse the remembered action unless the dismissable changed
        val changedInstance = composer.changedInstance(dismissable)
        val target = dismissable
        var action = composer.rememberedValue()
        // Composer.Empty marks a slot that holds nothing yet, so the first composition also
        // creates the action.
        if (changedInstance || action === Composer.Empty) {
            action = DismissReference(target)
            composer.updateRememberedValue(action)
        }
        val dismissAction = action as ValueProducer
        // The trace group ends before composeDeprecated runs, so that call happens outside it.
        Tracer.end(composer)
        composeDeprecated(dismissAction, null, false, null, null, ActionContent.content, composer, 196608, 30)
        if (Tracer.isEnabled()) {
            Tracer.initFlag()
        }
    }
}
