/*
 * Adapts a three-argument content callback into a composable body. invoke hands the scope,
 * composer and change flags to writeField, which opens a traced section, starts the session and
 * may promote the holder's mode, then closes a keyed group. It then runs the wrapped callback with
 * bits taken from flags, ends the restart group and closes the trace.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class FormFieldWriter(
    val session: Callback3,
    val saver: LayoutOptions,
    val holder: ValueHolder24,
    val callback: Function2<Composer, Int, Unit>,
    val flags: Int
) : Lambda(3), Function3<ContentScope, Composer, Int, Unit> {
    override fun invoke(p1: ContentScope, p2: Composer, p3: Int) {
        writeField(p1, p2, p3)
    }

    fun writeField(scope: ContentScope, composer: Composer, i: Int) {
        Logger2.start(composer, StringDecoderD.decodeA("", ((PcgRandomKeys.seed() xor -27851/*-0x6ccb*/).toShort())))
        if (Logger2.isInserting()) {
            Logger2.startGroup(284503157, i, -1, StringDecoder2.decode("", ((SeedSource.seed() xor -18271/*-0x475f*/).toShort())))
        }
        session.start(Unit)
        // The mode becomes ENABLED only when the saver holds nothing and the holder is still
        // DEFAULT, so a mode set earlier is left alone.
        if (saver.get() == null && holder.get() === FieldMode.DEFAULT) {
            holder.set(FieldMode.ENABLED)
        }
        composer.endGroupWithKey(-2075780874)
        val s: Short = ((MaskSource.seed() xor -6435/*-0x1923*/).toShort())
        val s1: Short = ((MaskSource.seed() xor -20019/*-0x4e33*/).toShort())
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var i1 = 0
        while (cursor.hasNext()) {
            val i2 = cursor.nextCodePoint()
            val entry = CharCodec.lookup(i2)
            // Each code point is decoded from its CharCodec offset plus the seed s and its index,
            // minus the second seed s1.
            chars[i1] = entry.decode(s + i1 + entry.offset(i2) - s1)
            i1++
        }
        Logger2.start(composer, String(chars, 0, i1))
        // Shifting right by 15 and masking with 14 moves bits 16 to 18 of flags down to bits 1 to
        // 3; for example, flags 0x20000 gives 4.
        callback.invoke(composer, (flags shr 15) and 14)
        composer.endRestartGroup()
        if (Logger2.isInserting()) {
            Logger2.endGroup()
        }
    }
}
