/*
 * Checks window arguments and creates chunked views, with every public entry passing an integer
 * code and its arguments to dispatch. dispatch picks a branch from the code modulo a key mixed
 * with DispatchKey.next(). The branches check that size and step are positive, wrap an
 * IterableSource in ChunkedIterable after that check, or wrap an Iterator in a
 * ChunkedIterator-backed sequence. A code that matches no branch makes dispatch return null.
 */
package app.ui

internal object ChunkedLists
{
	fun checkSize_(size: Int, step: Int) {
		dispatch(338794, size, step)
	}
	
	fun <T> chunked(_this: IterableSource<T>, size: Int, step: Int, partialWindows: Boolean, reuseBuffer: Boolean): IterableSource<List<T>> {
		return dispatch(93005, _this, size, step, partialWindows, reuseBuffer) as IterableSource<List<T>>
	}
	
	fun <T> chunkedIterator(iterator: Iterator<T>, size: Int, step: Int, partialWindows: Boolean, reuseBuffer: Boolean): Iterator<List<T>> {
		return dispatch(352081, iterator, size, step, partialWindows, reuseBuffer) as Iterator<List<T>>
	}
	
	fun dispatch(code: Int, vararg a: Any?): Any? {
		// The divisor is recomputed on each call from DispatchKey, so the branch reached depends
		// on that key as well as on the code.
		when(code % (0x866613cd.toInt() xor DispatchKey.next())) {
			2 -> {
				var it = a[0] as Iterator<*>
				var size = a[1] as Int
				var step = a[2] as Int
				var partialWindows = a[3] as Boolean
				var reuseBuffer = a[4] as Boolean
				// An iterator that still has elements is wrapped in a sequence built from
				// ChunkedIterator; an exhausted one returns the shared EmptyListIterator instance
				// and no ChunkedIterator is created.
				return if(it.hasNext()) Sequences.build(ChunkedIterator(size, step, it, reuseBuffer, partialWindows, null)) else EmptyListIterator.instance
			}
			3 -> {
				var _this = a[0] as IterableSource<*>
				var size = a[1] as Int
				var step = a[2] as Int
				var partialWindows = a[3] as Boolean
				var reuseBuffer = a[4] as Boolean
				// The check runs first, so a non-positive size or step throws here, before any
				// ChunkedIterable is created.
				checkSize_(size, step)
				return ChunkedIterable(_this, size, step, partialWindows, reuseBuffer)
			}
			1 -> {
				var size = a[0] as Int
				var step = a[1] as Int
				var unit = null as Unit?
				if(size > 0 && step > 0) return unit
				val shift = (RandomSource2.nextInt() xor 0x618d).toShort()
				// decodes the message suffix one code point at a time
				val codes = IntArray("".length)
				val reader = CodePointReader("")
				var i = 0
				while (reader.hasNext()) {
					val c = reader.next()
					val codec = CharCodec.forCodePoint(c)
					// Each code point is lowered by twice the shift plus its index; with shift 5,
					// the code point at index 2 drops by 12.
					codes[i] = codec.encode(codec.decode(c) - (shift + shift + i))
					i++
				}
				val suffix = String(codes, 0, i)
				// When size and step differ, the message carries both numbers. When they are
				// equal, TextJoin combines the single size with a decoded phrase and the suffix.
				val message = if(size != step) StringBuilder(MessageDecoder.decode("", (RandomSource2.nextInt() xor 0x3ca6).toShort())).append(size).append(TextDecoder.decode("", (SeedGenerator.next() xor -19578).toShort())).append(step).append(suffix).toString()
				else TextJoin.join(size, PhraseDecoder.decode("", (SeedSource.next() xor -23677).toShort(), (SeedSource.next() xor 0xffff890c.toInt()).toShort()), suffix)
				throw IllegalArgumentException(message)
			}
		}
		return null
	}
}
