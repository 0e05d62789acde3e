/*
 * Singleton composable body that skips its group when nothing has changed. Otherwise it opens a
 * trace group named by a decoded string, calls ResetSupport.reset with a null, a zero float and a
 * zero long, and then closes the trace.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal object StateResetAction : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Logger2.start(composer, StringDecoder2.decodeString("", (XorSeed.seed() xor 9733/*0x2605*/).toShort(), (XorSeed.seed() xor 20322/*0x4f62*/).toShort()))
        // The group is skipped only when the low two bits of changed equal 2 and the composer also
        // reports that it can skip; any other value falls through to the reset.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Logger2.isInserting()) {
                val s: Short = ((RandomSource2.seed() xor 18844/*0x499c*/).toShort())
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val i2 = cursor.nextCodePoint()
                    val entry = CharCodec.lookup(i2)
                    // Each code point's CharCodec offset is shifted by three times the seed plus
                    // its index before it is decoded.
                    chars[i] = entry.decode(s + s + s + i + entry.offset(i2))
                    i++
                }
                Logger2.startGroup(-932273607, changed, -1, String(chars, 0, i))
            }
            ResetSupport.reset(null, 0.0f, 0L, composer, 0, 7)
            if (Logger2.isInserting()) {
                Logger2.endGroup()
            }
        }
    }
}
