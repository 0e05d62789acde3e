/*
 * A three-argument composable lambda that casts its arguments to a Modifier, a Composer and a
 * change mask. It records a trace, then calls Dispatcher29's instance with the stored source,
 * slots and enabled flag, wrapped in trace events when tracing is active.
 */
package app.ui

internal class TripleInvoker(
    val source: ChunkSource,
    val state: ItemSlots,
    val enabled: Boolean
) : LambdaBase(3), TripleFunction {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) = this.run(p1 as Modifier, p2 as Composer, p3 as Int)
    
    fun run(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
		Tracer.trace(composer, StringCipher.decode("", (SeedSource.value() xor 0x7cc6).toShort()))
		if (Tracer.isTraceInProgress()) {
			// decode the encoded literal
			val key = (SeedBank.value() xor 0xffff8286.toInt()).toShort()
			val key1 = (SeedBank.value() xor 0xffffb031.toInt()).toShort()
			val codes = IntArray("".length)
			val cursor = CharCursor("")
			var count = 0
			while (cursor.hasNext()) {
				val ch = cursor.next()
				val codec = CharCodec.of(ch)
				codes[count] = codec.fromCode((count * key1 xor key.toInt()) + codec.toCode(ch))
				count++
			}
			Tracer.traceEventStart(1016457138, changed, -1, String(codes, 0, count))
		}
		// No change-mask check guards this call, so it runs on every invocation.
		Dispatcher29.instance.invoke(
			source,
			null,
			state,
			enabled,
			0L,
			composer,
			196608,
			18
		)
		
		// This end event is paired with the start event emitted above under the same tracing
		// check.
		if (Tracer.isTraceInProgress()) {
			Tracer.traceEventEnd()
		}
	}
}
