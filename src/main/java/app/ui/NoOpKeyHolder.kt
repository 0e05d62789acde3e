/*
 * Singleton holder whose policy is a fresh SizeMeasurePolicy and whose release does nothing.
 * Drawing first labels the target with a decoded string. It then draws on the target's canvas a
 * string rebuilt from shifted code points, together with a second decoded string.
 */
package app.ui

object NoOpKeyHolder : AbstractKeyedHolder<SizeMeasurePolicy>() {
    override fun createPolicy(): SizeMeasurePolicy = SizeMeasurePolicy()
    override fun draw(target: TransitionHolder2) {
        target.setLabel(
            StringShifter.decode(
                "",
                (Constants.value() xor 0x546d).toShort(),
                (Constants.value() xor 0x3158).toShort()
            )
        )
        val canvas = target.canvas()
        val s = (HolderKeys.value() xor 0xffffe261.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val mapper = CharMapper.of(c)
            // The shift is three times the seed plus the position, so the second code point gains
            // 3s + 1.
            codes[i] = mapper.encode(s + s + s + i + mapper.decode(c))
            i++
        }
        canvas.drawText(
            String(codes, 0, i),
            StringRotator.decode(
                "",
                (SharedKeys.value() xor 0xe0d).toShort(),
                (SharedKeys.value() xor 0x21e2).toShort()
            )
        )
    }
    override fun release(policy: SizeMeasurePolicy) {}
    // Identity-based equality for the singleton instance.
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = System.identityHashCode(this)
}
