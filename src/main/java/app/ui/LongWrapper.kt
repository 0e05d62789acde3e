package app.ui

/** Inline wrapper around a packed long. */
@JvmInline
value class LongWrapper(val packed: Long)
{
	override fun toString(): String
	{
		// The prefix is stored encoded and shifted back per code point
		val offset = (KeyProvider.key() xor 0x3f53).toShort()
		val codePoints = IntArray("".length)
		val source = CodePointIterator("")
		var index = 0
		while(source.hasNext())
		{
			val codePoint = source.nextCodePoint()
			val mapper = CharMapper.forCodePoint(codePoint)
			codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (offset + index))
			index++
		}
		return "${String(codePoints, 0, index)}$packed)"
	}
}
