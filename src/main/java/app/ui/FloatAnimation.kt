/*
 * Keeps a float offset that changes only through block, which gets a requested delta and returns
 * the amount actually applied. advance moves toward a target, indexFor maps an index relative to
 * the offset, and animate moves the offset just far enough that the range i..i1 fits inside the
 * window value..limit + value.
 */
package app.ui

class FloatAnimation(val limit: Int, val block: suspend (Float) -> Float) {
    var value = 0f

    /**
     * Passes the distance from the current value to d, so block sees a relative delta; value lands
     * on d only if block returns that full delta.
     */
    suspend fun advance(d: Float) {
        applyDelta(d - value)
    }

    private suspend fun applyDelta(f: Float) {
        // Adds what block returns, not the requested delta, so a block that applies less leaves
        // value short of the target.
        value += block(f)
    }

    fun indexFor(i: Int): Int {
        return MathUtils2.clamp(i - value.round(), 0, limit)
    }

    fun reset() {
        value = 0f
    }

    suspend fun animate(i: Int, i1: Int) {
        require(i <= i1) {
            // Rebuilds the message from its encoded code points.
            val key = (KeySeed.value() xor 0x5ef2).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codePoints[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint))
                index++
            }
            RangeMessage.join(
                i,
                String(codePoints, 0, index),
                TwinKeyDecoder.decode(
                    "",
                    (SaltSeed.value() xor 0xfffff823.toInt()).toShort(),
                    (SaltSeed.value() xor 0xffffbe86.toInt()).toShort()
                ),
                i1
            )
        }

        // A range longer than limit can never fit in the window, so it is rejected instead of
        // scrolled to.
        if (i1 - i > limit) {
            throw IllegalArgumentException(
                MessageBuilder.start(
                    i1 - i,
                    SingleKeyDecoder.decode("", (OffsetSeed.value() xor 0x7595).toShort()),
                    SplitKeyDecoder.decode(
                        "",
                        (XorSeed.value() xor 0xffffc64e.toInt()).toShort(),
                        (XorSeed.value() xor 0xffffabd3.toInt()).toShort()
                    )
                ).append(limit).toString()
            )
        }

        // Nothing moves when i..i1 already lies inside the window.
        if (i >= value && i1 <= limit + value) {
            return
        }
        // With limit 5 and value 0, the range 7..9 advances to 9 - 5 = 4, making the window 4..9;
        // a range starting below value moves the window's start to i.
        advance(if (i < value) i.toFloat() else (i1 - limit).toFloat())
    }
}
