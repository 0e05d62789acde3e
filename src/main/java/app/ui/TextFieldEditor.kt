/*
 * Renders one item of a lazy list inside composition, with optional trace events around it. It
 * finds the interval holding the index, turns the index into a position inside that interval and
 * calls that interval's item content with it. Before that it builds a source-information string by
 * decoding characters with keys derived from SeedSource.seed().
 */
package app.ui

class TextFieldEditor(private val adapter: ListItemAdapter, private val index: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		content(composer, i)
	}

	fun content(composer: Composer, i: Int) {
		val s = (SeedSource.seed() xor 0xffffaab6.toInt()).toShort()
		val s1 = (SeedSource.seed() xor 0xffff8992.toInt()).toShort()
			// Decode the encoded string
			val result = IntArray("".length)
			val cursor = StringCursor("")
			var count = 0
			while (cursor.hasNext()) {
				val codePoint = cursor.next()
				val decoder = CharDecoder.forCodePoint(codePoint)
				// Each code point is shifted back by the position times one key, XORed with the
				// other key, so the same character decodes differently at different positions.
				result[count] = decoder.fromCode(decoder.toCode(codePoint) - ((count * s1) xor s.toInt()))
				count++
			}
			Tracer.sourceInformation(composer, String(result, 0, count))
		val i1 = i and 3
			if (composer.shouldExecute(i1 != 2, i and 1)) {
			val isLoggingEnabled = Tracer.isTraceInProgress()
			if (isLoggingEnabled) {
				val s2 = (SeedSource.seed() xor 0xffffe689.toInt()).toShort()
				val s3 = (SeedSource.seed() xor 0xffffe9cd.toInt()).toShort()
					// Decode the encoded string
					val decoded = IntArray("".length)
					val decodeCursor = StringCursor("")
					var decodedCount = 0
					while (decodeCursor.hasNext()) {
						val codePoint = decodeCursor.next()
						val decoder = CharDecoder.forCodePoint(codePoint)
						decoded[decodedCount] = decoder.fromCode(decoder.toCode(codePoint) - (s2 + decodedCount) + s3)
						decodedCount++
					}
					Tracer.traceEventStart(726189336, i, -1, String(decoded, 0, decodedCount))
			}

			// Render the item of the interval that contains the index
			val indexedItem = ListItemAdapter.contentOf(adapter)
					.intervals().intervalAt(index)
				// For example, an interval starting at 10 with index 13 renders its item 3.
				val listItemIndex = index - indexedItem.startIndex()

				(indexedItem.value() as ScopeNode).itemContent()
					.let { node ->
						node.render(OptionalBoundsModifier.scope, listItemIndex, composer, 6)
					}

			if (Tracer.isTraceInProgress()) {
				Tracer.traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	}
}
