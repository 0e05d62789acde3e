/*
 * Implements Entry by delegating both builders to Entry.current, wrapped in optional trace logging
 * and composer bookkeeping. Each method first derives short keys from Shape3 and builds a name
 * from code points. It then asks HashUtil.equals whether the composer matches that name, and logs
 * under a fixed id with the caller's layoutMode if it does. After that it delegates with
 * Color2.current() and true, closes the trace when Logger2 is enabled, and ends the composer's
 * current group last.
 */
package app.ui

object ComposeEntry : Entry {
    @Deprecated("Super method is deprecated")
    override fun createResult(composer: Composer2, layoutMode: Int): Result2 {
        // Converting to Short keeps only the low 16 bits of the XOR result.
        val key = (Shape3.next() xor 0x5555).toShort()
        val l = "".length
        val buffer = IntArray(l)
        var index = 0
        val iter = StringCursor("")
        while (iter.hasNext()) {
            val codePoint = iter.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Shifts each code point by the key plus its position, so equal characters at
            // different positions encode differently. The CharCodec picked for each code point
            // does both the decode and the re-encode.
            buffer[index] = codec.encode(key + index + codec.decode(codePoint))
            index++
        }
        // Only the first index entries are used, which matches the number of code points actually
        // written.
        val componentName =
            (String(
                buffer, 0, index
            ))
        // Passes the same composer twice along with a fixed id. The log below is written only when
        // this check holds.
        if (HashUtil.equals(
                -1629816343,
                composer,
                composer,
                componentName
            )
        ) {
            val requiredTag =
                (0xffffbbc9.toInt() xor SeedSource2.next())
            Logger2.log(
                -1629816343, layoutMode, -1,
                StringDecoderB.decode(
                    "",
                    requiredTag.toShort()
                )
            )
        }
        // The delegate call runs whether or not the log above was written.
        val result = Entry.current.create(
            Color2.current(),
            true
        )
        if (Logger2.isEnabled()) {
            Logger2.finish()
        }
        // The group is ended only after the delegate returns, so any work done inside it falls
        // within the group.
        composer.endGroup()
        return result
    }

    @Deprecated("Super method is deprecated")
    override fun createLong(composer: Composer2, layoutMode: Int): Long {
        val key = (Shape3.next() xor 0x1c9a).toShort()
        val step = (Shape3.next() xor 0x152f).toShort()
        val l = "".length
        val buffer = IntArray(l)
        var index = 0
        val iter = StringCursor("")
        while (iter.hasNext()) {
            val codePoint = iter.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Unlike createResult, the offset here is index times step XORed with key, so it does
            // not grow evenly with position. For example, index 2, step 3 and key 1 give 6 xor 1 =
            // 7.
            buffer[index] = codec.encode((index * step xor key.toInt()) + codec.decode(codePoint))
            index++
        }
        val componentName =
            (String(
                buffer, 0, index
            ))
        if (HashUtil.equals(
                2042140174,
                composer,
                composer,
                componentName
            )
        ) {
            val requiredTag =
                (0xffffd5e5.toInt() xor SeedSource.next()).toShort()
            val requiredTag2 =
                (0xffffaa01.toInt() xor SeedSource.next()).toShort()
            val tagLength = "".length
            val tagBuffer = IntArray(tagLength)
            var tagIndex = 0
            val tagIter = StringCursor("")
            while (tagIter.hasNext()) {
                val codePoint = tagIter.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Reverses an additive shift by subtracting the first tag plus the position, then
                // the second tag.
                tagBuffer[tagIndex] = codec.encode(codec.decode(codePoint) - (requiredTag + tagIndex) - requiredTag2)
                tagIndex++
            }
            Logger2.log(
                2042140174, layoutMode, -1,
                String(tagBuffer, 0, tagIndex)
            )
        }
        // Same delegation as createResult, but for the Long-returning variant.
        val long = Entry.current.createLong(
            Color2.current(),
            true
        )
        if (Logger2.isEnabled()) {
            Logger2.finish()
        }
        composer.endGroup()
        return long
    }
}
