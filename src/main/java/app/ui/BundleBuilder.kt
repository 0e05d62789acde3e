/*
 * Builds an Android Bundle through chained infix calls. Each call stores one Int under a key that
 * is computed when the call runs, from a runtime seed and an encoded source. The builder returns
 * itself, so calls can be chained.
 */
package app.ui

import android.os.Bundle

class BundleBuilder : RequestBuilder2<BundleBuilder>() {

    @JvmField
    val bundle = Bundle()

    /**
     * Returning this lets methods inherited from RequestBuilder2 keep the BundleBuilder type while
     * chaining.
     */
    override val self: BundleBuilder get() = this



    infix fun extract(x: Int): BundleBuilder {

        // 还原键名

        val s = (OffsetSource.get() xor -2831).toShort()

        val codes = IntArray("".length)

        val reader = CodePointReader("")

        var i = 0

        while (reader.hasNext()) {

            val c = reader.next()

            val shifter = GlyphShifter.of(c)

            // Each code point is moved within its own glyph range by the seed plus its position,
            // so the same character decodes differently at different positions.
            codes[i] = shifter.fromIndex(s + i + shifter.toIndex(c))

            i++

        }

        // Only the first i code points are used, which is the count actually filled by the loop.
        bundle.putInt(String(codes, 0, i), x)

        return this

    }

    infix fun popKey(y: Int): BundleBuilder {

        bundle.putInt(KeyTable.decode("", (SeedGenerator.get() xor -26157).toShort()), y)

        return this

    }



    infix fun pop(x: Int): BundleBuilder {

        // This key takes two seeds, each read by a separate PcgRandom.get() call.
        bundle.putInt(AppInitializer.inject("", (PcgRandom.get() xor -9835).toShort(), (PcgRandom.get() xor -20774).toShort()), x)

        return this

    }

    override val type: Int get() = 3



    /**
     * Returns the builder's own Bundle instance, not a copy, so any later put calls also change
     * what was returned.
     */
    override fun build(): Bundle = bundle

}
