/*
 * Acts as a three-argument composable lambda that returns Policies.defaultSpec() inside a replace
 * group. The segment argument never affects the result, and changed only feeds the trace call.
 * While tracing is active, a tag is rebuilt from code points and passed to Logger2.trace.
 */
package app.ui

object Measurer3 : Lambda<TweenSpec2>(3), Function3<AnimationSegment, Composer, Int, TweenSpec2> {
    override fun invoke(segment: AnimationSegment, composer: Composer, changed: Int): TweenSpec2 {
        return measure(segment, composer, changed)
    }

    fun measure(segment: AnimationSegment, composer: Composer, changed: Int): TweenSpec2 {
        // Opening the group here and closing it just before the return keeps the composer's groups
        // balanced; the trace call reuses the same key.
        composer.startReplaceGroup(-895531546)
        if (Logger2.isTraceInProgress()) {
            val seed0 = (MeasureTraceSeed.value() xor 0x491f).toShort()
            val seed1 = (MeasureTraceSeed.value() xor 0x6312).toShort()
            // Each code point fills one slot, so count never exceeds the string length; each is
            // shifted back by (count * seed1) xor seed0 through its CharCodec.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.of(code)
                codes[count] = codec.fromCode(codec.toCode(code) - ((count * seed1) xor seed0.toInt()))
                count++
            }
            val tag = String(codes, 0, count)
            Logger2.trace(-895531546, changed, -1, tag)
        }
        val result = Policies.defaultSpec()
        // Tracing is checked again instead of remembered, so the trace end runs only if tracing is
        // still on here.
        if (Logger2.isTraceInProgress()) {
            Logger2.endReplaceGroup()
        }
        composer.endReplaceGroup()
        return result
    }
}
