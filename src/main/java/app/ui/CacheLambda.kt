/*
 * Converts a `ValueHolder4` callback by running its value through `converter` and rewrapping the
 * result with the holder's supplier. Any other `Callback3` raises `IllegalArgumentException` with
 * a message built at runtime.
 */
package app.ui

class CacheLambda(val converter: ObjectConverter) : Function1<Callback3, Callback3> {
	override fun invoke(input: Callback3): Callback3 {
		if (input is ValueHolder4) {
			// A null value stays null and is never passed to the converter.
			val convertedValue = if (input.value != null) converter.convert(input.value!!) else null
			val supplier = (input as ValueHolder4).supplier()
			val streamlinedResult = FlowBuildersKt3.wrap(convertedValue, supplier)
			return streamlinedResult
		} else {
			val key = (SeedGenerator.seedA() xor 0xFFFFCBFF.toInt()).toShort()
			val codePoints = IntArray("".length)
			val reader = CodePointReader("")
			var index = 0
			// Decodes the message code point by code point.
			while (reader.hasNext()) {
				val codePoint = reader.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val value = codec.decode(codePoint)
				// The mask index wraps with modulo, so a message longer than `StringCrypt.mask`
				// reuses it from the start.
				codePoints[index] = codec.encode((StringCrypt.mask[index % StringCrypt.mask.size] xor (key + key + index)) + value)
				index++
			}
			throw IllegalArgumentException(String(codePoints, 0, index))
		}
	}
}
