/*
 * Reads and writes a ULongs value through an inline descriptor backed by a long serializer. The
 * descriptor's name is rebuilt once, when the object initializes, from encoded code points.
 * valueOf wraps the long read through that descriptor, and setSerializer stores the wrapped data
 * back through it.
 */
package app.ui

object DispatchAccessor: PathVisitor<ULongs>
{
	override val descriptor: SerialDescriptor = run {
		val longSerializer = BuiltinSerializers.longSerializer(LongMarker.instance)
		// The descriptor name is stored encoded against a key table
		val base = (KeyProvider.key() xor 0x607b).toShort()
		val step = (KeyProvider.key() xor 0x5440).toShort()
		val codePoints = IntArray("".length)
		val source = CodePointIterator("")
		var index = 0
		while(source.hasNext())
		{
			val codePoint = source.nextCodePoint()
			val mapper = CharMapper.forCodePoint(codePoint)
			val position = mapper.toIndex(codePoint)
			val mask = CipherTable.shorts[index % CipherTable.shorts.size]
			// Each result code point is the mapper index plus a term built from base, step,
			// position and the cycling table mask, mapped back by the same mapper.
			codePoints[index] = mapper.fromIndex(((base + base + index * step) xor mask.toInt()) + position)
			index++
		}
		InlineDescriptors.create(String(codePoints, 0, index), longSerializer)
	}

	override fun valueOf(u: ValueReader): ULongs =
		ULongs(u.descriptor(descriptor).value())

	override fun setSerializer(holder: Holder, value: ULongs)
	{
		holder.cursor(descriptor).holderValue = value.data
	}
}
