/*
 * Composable three-argument callback that renders the runner's argBody for the stored index. It
 * decodes and records a source string, then works out whether the runner changed. When nothing
 * changed and the composer allows it, it skips; otherwise it renders inside an optional trace
 * section.
 */
package app.ui

class ArgInvoker(@JvmField val index: Int) : LambdaBase(3), Runnable7 {

    override fun invoke(runner: Any?, composer: Any?, changed: Any?): Any? {
        // Unboxes the generic arguments; a changed value that is not a Number fails the cast.
        apply(runner as TransitionRunner, composer as UiComposer, (changed as Number).toInt())
        return UnitValue.INSTANCE
    }

    fun apply(
        runner: TransitionRunner,
        composer: UiComposer,
        changed: Int
    ) {
        // Decode the text recorded for this composer call.
        val key = (DecodeSeed.get() xor 0xffff8456.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) -
                    (KeyTable.KEYS[count % KeyTable.KEYS.size].toInt() xor (key + count)))
            count++
        }
        ComposeTrace.recordSource(composer, String(codes, 0, count))
        var dirty = changed
        // Bits 1 and 2 both clear mean the runner's state is still unknown. Bit 3 chooses
        // hasInstanceChanged over hasChanged, and the answer sets 4 when changed or 2 when the
        // same.
        if (dirty and 6 == 0) {
            dirty = dirty or if (if (dirty and 8 == 0) composer.hasChanged(runner)
                else composer.hasInstanceChanged(runner)) 4 else 2
        }
        // Skips only when bits 1 and 4 are set and bit 0 is clear. For example, changed 16 with an
        // unchanged runner gives 18, and 18 and 19 is 18, so it skips; a changed runner gives 20,
        // which renders.
        if (dirty and 19 == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposeTrace.isTracing()) {
            ComposeTrace.traceStart(
                286693261, dirty, -1,
                StringDecoder.decode(
                    "",
                    (ArgSeed.get() xor 0xffffb817.toInt()).toShort(),
                    (ArgSeed.get() xor 0xffffae0d.toInt()).toShort()
                )
            )
        }
        UiComponents.DEFAULT.render(
            runner.argBody(UiModifier.EMPTY, index, false), 0.0f, 0L,
            composer, 3072, 6
        )
        if (ComposeTrace.isTracing()) {
            ComposeTrace.traceEnd()
        }
    }
}
