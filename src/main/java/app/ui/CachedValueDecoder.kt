/*
 * Six functions share one pattern, and each returns the value it reads. Each opens a Tracer
 * section on the composer under a fixed key and a label string. When tracing is enabled, it
 * records the call under that same key. It then reads a value from a BackAnimationDefaults entry
 * and closes the section, calling end only while tracing is enabled and then always calling
 * finish. Some labels come from helper decoders. Others are built by a loop that walks the source
 * string's code points and shifts each one by an index-dependent amount derived from a seed that
 * is narrowed to 16 bits.
 */
package app.ui

object CachedValueDecoder {

    fun decodeFirst(composer: Composer, changed: Int): Long {
        // The shift is computed in Int as s + s + i, so it grows by one per index. For example, s
        // = 3 gives shifts of 6, 7 and 8 for indexes 0 to 2.
        val s = (SeedGenerator.seed() xor 0xfffff5e9.toInt()).toShort()
        val maskInts = IntArray("".length)
        val stringCursor = StringCursor("")
        var i = 0
        // maskInts has one slot per UTF-16 unit of the source, which is at least the number of
        // code points, so i never overruns the array. Only the first i entries become the label.
        while (stringCursor.hasNext()) {
            val localCodePoint = stringCursor.nextCodePoint()
            val decoder = CharDecoder.of(localCodePoint)
            maskInts[i] = decoder.decode(decoder.offset(localCodePoint) - (s + s + i))
            i++
        }
        // The label is built before trace opens the section, and record below reuses the same key.
        Tracer.trace(composer, 743425465, String(maskInts, 0, i))
        if (Tracer.isEnabled()) {
            Tracer.record(743425465, changed, -1, CryptoUtil.decode("", (Seeds.nextSeed() xor 0xffffff86.toInt()).toShort()))
        }
        // The value is read inside the open section and returned only after end and finish have
        // closed it.
        val ret = FieldReader.read(BackAnimationDefaults.springPlayful(), composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.end()
        }
        Tracer.finish(composer)
        return ret
    }

    /**
     * Unlike decodeFirst, this builds the character loop only when tracing is enabled, because its
     * result feeds record alone.
     */
    fun decodeSecond(composer: Composer, changed: Int): Long {
        Tracer.trace(composer, -1313141593, StringDecoderC.decode("", (KeySource.value() xor 0xffff9abe.toInt()).toShort()))
        if (Tracer.isEnabled()) {
            val s = (SlotStore.slot10() xor 0x4f13).toShort()
            val s2 = (SlotStore.slot10() xor 0x48bb).toShort()
            val maskInts = IntArray("".length)
            val stringCursor = StringCursor("")
            var i = 0
            while (stringCursor.hasNext()) {
                val localCodePoint = stringCursor.nextCodePoint()
                val decoder = CharDecoder.of(localCodePoint)
                // The shift adds both slot-derived seeds and the index: s + i + s2.
                maskInts[i] = decoder.decode(s + i + decoder.offset(localCodePoint) + s2)
                i++
            }
            Tracer.record(-1313141593, changed, -1, String(maskInts, 0, i))
        }
        val ret = FieldReader.read(BackAnimationDefaults.springPlayful(), composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.end()
        }
        Tracer.finish(composer)
        return ret
    }

    fun decodeThird(composer: Composer, changed: Int): Long {
        val s = (SlotStore.slot10() xor 0x26e6).toShort()
        val s2 = (SlotStore.slot10() xor 0x374).toShort()
        val maskInts = IntArray("".length)
        val stringCursor = StringCursor("")
        var i = 0
        while (stringCursor.hasNext()) {
            val localCodePoint = stringCursor.nextCodePoint()
            val decoder = CharDecoder.of(localCodePoint)
            // The shift is subtracted here as (s + i) and then s2, where decodeSecond adds its
            // three terms.
            maskInts[i] = decoder.decode(decoder.offset(localCodePoint) - (s + i) - s2)
            i++
        }
        Tracer.trace(composer, -528602817, String(maskInts, 0, i))
        if (Tracer.isEnabled()) {
            Tracer.record(-528602817, changed, -1, StringDecoderC.unscramble("", (MaskSource.value() xor 0x50d1).toShort()))
        }
        // Reads springSlow rather than the springPlayful entry used by the first two functions.
        val ret = FieldReader.read(BackAnimationDefaults.springSlow(), composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.end()
        }
        Tracer.finish(composer)
        return ret
    }

    /**
     * Returns Flags from PaintFactory.create over paddingSmall, whereas the other five return a
     * Long from FieldReader.
     */
    fun decodeFourth(composer: Composer, changed: Int): Flags {
        Tracer.trace(composer, -551629101, KeyTable.decode("", (MaskSource.value() xor 0x4449).toShort()))
        if (Tracer.isEnabled()) {
            val s = (MaskSource.value() xor 0x69e5).toShort()
            val s2 = (MaskSource.value() xor 0x5980).toShort()
            val maskInts = IntArray("".length)
            val stringCursor = StringCursor("")
            var i = 0
            while (stringCursor.hasNext()) {
                val localCodePoint = stringCursor.nextCodePoint()
                val decoder = CharDecoder.of(localCodePoint)
                // Multiplication binds tighter than infix xor, so the shift is (i * s2) xor s. For
                // example, s2 = 2 and s = 1 give 6 xor 1 = 7 at index 3.
                maskInts[i] = decoder.decode(decoder.offset(localCodePoint) - (i * s2 xor s.toInt()))
                i++
            }
            Tracer.record(-551629101, changed, -1, String(maskInts, 0, i))
        }
        val ret = PaintFactory.create(BackAnimationDefaults.paddingSmall(), composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.end()
        }
        Tracer.finish(composer)
        return ret
    }

    fun decodeFifth(composer: Composer, changed: Int): Long {
        Tracer.trace(composer, 1021310823, ArrangementSpec.decode("", (SeedGenerator.seed() xor 0xfffff347.toInt()).toShort()))
        if (Tracer.isEnabled()) {
            val s = (SaltSource.value() xor 0xffffab53.toInt()).toShort()
            val s2 = (SaltSource.value() xor 0xffff841b.toInt()).toShort()
            val maskInts = IntArray("".length)
            val stringCursor = StringCursor("")
            var i = 0
            while (stringCursor.hasNext()) {
                val localCodePoint = stringCursor.nextCodePoint()
                val decoder = CharDecoder.of(localCodePoint)
                // Uses the same (i * s2) xor s term as decodeFourth, but adds it to the offset
                // instead of subtracting it.
                maskInts[i] = decoder.decode((i * s2 xor s.toInt()) + decoder.offset(localCodePoint))
                i++
            }
            Tracer.record(1021310823, changed, -1, String(maskInts, 0, i))
        }
        val ret = FieldReader.read(BackAnimationDefaults.easingDefault(), composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.end()
        }
        Tracer.finish(composer)
        return ret
    }

    fun decodeSixth(composer: Composer, changed: Int): Long {
        val s = (SeedGenerator.seed() xor 0xffffbfea.toInt()).toShort()
        val maskInts = IntArray("".length)
        val stringCursor = StringCursor("")
        var i = 0
        while (stringCursor.hasNext()) {
            val localCodePoint = stringCursor.nextCodePoint()
            val decoder = CharDecoder.of(localCodePoint)
            val off = decoder.offset(localCodePoint)
            // Cycles through the key table by i modulo its size, so the table must not be empty.
            // Each key is xored with s + s + i before the offset is added.
            maskInts[i] = decoder.decode((KeyTable.keys[i % KeyTable.keys.size] xor (s + s + i)) + off)
            i++
        }
        Tracer.trace(composer, 987938253, String(maskInts, 0, i))
        if (Tracer.isEnabled()) {
            Tracer.record(987938253, changed, -1, CryptoUtils.aesDecrypt("", (SeedGenerator.seed() xor 0xffffbd61.toInt()).toShort(), (SeedGenerator.seed() xor 0xffffc2cc.toInt()).toShort()))
        }
        val ret = FieldReader.read(BackAnimationDefaults.springBouncy(), composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.end()
        }
        Tracer.finish(composer)
        return ret
    }
}
