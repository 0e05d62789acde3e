/*
 * Produces a label for an element. If the element is the very instance held as target (identity,
 * not equals), the label starts with text from getTargetDetail; otherwise it starts with another
 * fixed text. In both cases it then appends the ChainDiagnostics report built for that element.
 */
package app.ui

class NameFormatter(val target: Element6, val diagnostics: ChainDiagnostics) : LambdaBase<CharSequence>(1), SingleArgFunction<Element6, CharSequence> {

	override fun invoke(element: Element6): CharSequence {
		val detail = if (target === element) getTargetDetail() else StringCrypt.decodeLegacy("", (SeededRandom.nextValue() xor 0xffff9522.toInt()).toShort())
		return StringHelper.concatTwo(detail).append(ChainDiagnostics.buildReport(diagnostics, element)).toString()
	}
	private fun getTargetDetail(): String {
		val s = (SeedSource.nextValue() xor 0xffffe539.toInt()).toShort()
		val s2 = (SeedSource.nextValue() xor 0xffffe7ee.toInt()).toShort()
		val chars = IntArray("".length)
		var i = 0
		val it = StringCursor("")
		while (it.hasNextCodePoint()) {
			val cp = it.nextCodePoint()
			val decoder = CharDecoder.lookup(cp)
			val offset = decoder.offsetFor(cp)
			chars[i] = decoder.encode((StringCrypt.keyTable[i % StringCrypt.keyTable.size].toInt() xor (s + s + i * s2)) + offset)
			i++
		}
		return String(chars, 0, i)
	}
}
