/*
 * A two-argument composable lambda that casts its arguments to a Composer and a change mask.
 * Unless the composer may skip, it calls ProcessLauncher.launch with the stored text and a
 * formatted empty modifier, and wraps that call in trace events when tracing is active.
 */
package app.ui

internal class PairInvoker3(val text: String) : LambdaBase(2), PairFunction {
	override operator fun invoke(p1: Any?, p2: Any?) = this.run(p1 as Composer, p2 as Int)
	fun run(composer: Composer, changed: Int) {
		Tracer.trace(composer, TextCipher.decode("", (SeedTable.value() xor 0xfffff3af.toInt()).toShort(), (SeedTable.value() xor 0xffffa8b6.toInt()).toShort()))
		// The body is skipped only when the low two bits of changed equal 0b10 and the composer
		// reports that it is skipping. Otherwise it recomposes.
		if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
			if (Tracer.isTraceInProgress()) {
				// decode the encoded literal
				val key = (SeedHolder.value() xor 0x2f).toShort()
				val key1 = (SeedHolder.value() xor 0x7d2b).toShort()
				val codes = IntArray("".length)
				val cursor = CharCursor("")
				var count = 0
				while (cursor.hasNext()) {
					val ch = cursor.next()
					val codec = CharCodec.of(ch)
					codes[count] = codec.fromCode(codec.toCode(ch) - (key + count) + key1)
					count++
				}
				Tracer.traceEventStart(-961726252, changed, -1, String(codes, 0, count))
			}
			ProcessLauncher.launch(
				text,
				FormatterHelper.toFormatted(Modifier3.empty, Formatter2.default),
				0L,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				null,
				composer,
				0,
				0,
				131068
			)
			// The end event is emitted under the same tracing check as the start event, so they
			// stay paired.
			if (Tracer.isTraceInProgress()) {
				Tracer.traceEventEnd()
			}
		} else {
            composer.skipToGroupEnd()
        }
	}
}
