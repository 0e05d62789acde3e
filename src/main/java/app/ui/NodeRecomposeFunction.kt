/*
 * UpdateContext is a two-argument function object whose invoke forwards to coerceIn. coerceIn
 * first describes the composer with a string built in a code-point loop. If skipStart lets the
 * body run, it reads scrollDirection once and then, inside a group keyed 207, either runs content
 * or lets the composer validate. If skipStart declines, it goes to submitJoin instead.
 */
package app.ui

class UpdateContext(
    private val scrollDirection: HistoryHandle,
    private val content: Function2<in NodeComposer, in Int, Unit>
) : LambdaBase(2), Function2<NodeComposer, Int, Unit> {
    override fun invoke(composer: NodeComposer, flags: Int) {
        this.coerceIn(composer, flags)
    }

    fun coerceIn(composer: NodeComposer, value: Int) {
        val key = (OffsetKeys.get() xor 0xffffd0fa.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        // count is the number of codes written, and it bounds the String passed to describe.
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = GlyphMapper.forCode(code)
            val offset = mapper.offsetOf(code)
            codes[count] = mapper.charFor((CipherTable.keys[count % CipherTable.keys.size].toInt() xor (key + key + count)) + offset)
            count++
        }
        ComposerHooks.describe(composer, String(codes, 0, count))
        // The first flag is true unless the low two bits of value equal 2: value 2 gives false and
        // value 3 gives true. The second flag is the lowest bit of value.
        if (composer.skipStart(value and 3 != 2, value and 1)) {
            if (ComposerHooks.isOpen()) {
                ComposerHooks.complete(
                    -1750409193, value, -1,
                    TraceText.decode(
                        "",
                        (ShiftKeys.get() xor 0x67b0).toShort(),
                        (ShiftKeys.get() xor 0x33e6).toShort()
                    )
                )
            }
            val is_scrolled = scrollDirection.firstVisibleItemPosition()
            val view_type = content
            ComposerHooks.testPaginationZeroLoad(
                composer, -570654463,
                TextCipher.reveal("", (SeedKeys.get() xor 0xffff98f7.toInt()).toShort())
            )
            // applyRegisteredStopTarget closes this group after either branch, so the two calls
            // must stay paired.
            composer.resolveRegisteredStopTarget(207, is_scrolled)
            val is_first_visible_item = composer.changedFlag(is_scrolled)
            if (is_scrolled) {
                // content receives flags 0 rather than the incoming value.
                view_type.invoke(composer, 0)
            } else {
                composer.validate(is_first_visible_item)
            }
            composer.applyRegisteredStopTarget()
            ComposerHooks.suppressCount(composer)
            if (ComposerHooks.isOpen()) {
                ComposerHooks.finish()
            }
        } else {
            composer.submitJoin()
        }
    }
}
