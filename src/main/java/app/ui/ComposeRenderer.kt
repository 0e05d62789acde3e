/*
 * Wraps a composable content lambda so that, when invoked with a Composer and change flags, it
 * renders that content under a style built from the default theme style. invoke forwards to
 * render. render records source information and may skip. It opens and closes a trace section only
 * while tracing is on, and hands content to StyleProvider.provide.
 */
package app.ui

class ComposeRenderer(
    content: Function2<in Composer, in Int, Unit>
) : Lambda(2), Function2<Composer, Int, Unit> {

    val content: Function2<Composer, Int, Unit> = content as Function2<Composer, Int, Unit>

    override fun invoke(p1: Composer, p2: Int): Unit {
        render(p1, p2)
        return Unit.INSTANCE
    }

    fun render(composer: Composer, changed: Int) {
        ComposeTrace.markSource(
            composer,
            PairKeyDecoder.decode(
                "",
                (SourceInfoSeed.seed() xor 0xffffd6a8.toInt()).toShort(),
                (SourceInfoSeed.seed() xor 0xffffea8a.toInt()).toShort()
            )
        )
        // Skips when the low two bits of changed equal 2 and the composer allows skipping. For
        // example, changed = 6 gives 6 and 3 = 2. In that case nothing is emitted and no trace
        // section is opened.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposeTrace.isTracing()) {
            val s = (TraceNameSeed.seed() xor 0xffffb4f6.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCodePoint()
                val decoder = CharDecoder.of(code)
                codes[index] = decoder.decode(decoder.offset(code) - (s + s + index))
                index++
            }
            ComposeTrace.traceStart(708874428, changed, -1, String(codes, 0, index))
        }
        StyleProvider.provide(
            StyleSpec.copyWithDefaults(
                ThemeResolver.resolve(ThemeStyles.INSTANCE.defaultStyle(), composer, 6), 0L, 0L,
                null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                StyleDefaults.INSTANCE.alignment(), 0, 0L, null, null, null, 0, 0, null, 16744447, null
            ),
            content,
            composer,
            0
        )
        if (ComposeTrace.isTracing()) {
            ComposeTrace.traceEnd()
        }
    }
}
