/*
 * A data-class holder keyed on a request handle. create builds a RequestNode for the handle,
 * update points an existing node at the current handle, and describe publishes a name plus one
 * property holding the handle. Data-class equality and hashing use requester only.
 */
package app.ui

data class ValueHolder6(val requester: RequestHandle) :
	AbstractKeyedHolder<RequestNode>() {
	override fun create() = RequestNode(requester)
	/**
	 * Reassigns the owner in place, so an existing node reflects a changed requester without being
	 * rebuilt.
	 */
	override fun update(node: RequestNode) {
		node.setOwner(requester)
	}

	override fun describe(holder: TransitionHolder2) {
		holder.setName(StringKeys.decode("", (SeedTable.seed() xor 0xffff8e35.toInt()).toShort()))
		val properties = holder.getProperties()
		// decode the property key
		val key = (SeedBank.seed() xor 0x1dac).toShort()
		val codes = IntArray("".length)
		val cursor = StringCursor("")
		var i = 0
		while (cursor.hasMore()) {
			val code = cursor.nextCode()
			val shift = CharShift.of(code)
			codes[i] = shift.encode(shift.decode(code) - (key.toInt() xor i))
			i++
		}
		// The computed key maps to requester in the holder's properties.
		properties.set(String(codes, 0, i), requester)
	}

	override fun toString(): String {
		// decode the label prefix
		val key = (SeedTable.seed() xor 0xffffb2a4.toInt()).toShort()
		val codes = IntArray("".length)
		val cursor = StringCursor("")
		var i = 0
		while (cursor.hasMore()) {
			val code = cursor.nextCode()
			val shift = CharShift.of(code)
			codes[i] = shift.encode(key + key + i + shift.decode(code))
			i++
		}
		val prefix = String(codes, 0, i)
		// The result is the computed prefix, then the requester's string form, then a closing
		// parenthesis.
		return StringBuilder(prefix).append(requester).append(')').toString()
	}
}
