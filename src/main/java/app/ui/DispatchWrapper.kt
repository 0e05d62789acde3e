/*
 * Builds a text form of the wrapped target through a branch selector. dispatchInternal picks a
 * case from filter modulo a value mixed from SlotStore.key(); any unmatched case returns null. The
 * one matched case rewrites each code point of a stored string, then appends target and a closing
 * bracket.
 */
package app.ui

class DispatchWrapper(val target: DispatchTarget) {
	private fun dispatchInternal(filter: Int, vararg capability: Any?): Any? {
	    return when (filter % (0x866613cd.toInt() xor SlotStore.key())) {
	        2353 -> {
	            // decodes the obfuscated prefix of the string form
	            val seed = (SeedSource.key() xor 0xffffdae0.toInt()).toShort()
	            val encoded = ""
	            val codePoints = IntArray(encoded.length)
	            val reader = CodePointReader(encoded)
	            var index = 0
	            while (reader.hasNext()) {
	                val codePoint = reader.next()
	                val codec = CharCodec.of(codePoint)
	                val value = codec.decode(codePoint)
	                val key = KeyTable.values[index % KeyTable.values.size]
	                // Each output code point subtracts (seed + index) XOR a key entry, cycling the
	                // key table by index modulo its size.
	                codePoints[index] = codec.encode(value - ((seed + index) xor key.toInt()))
	                index++
	            }
	            StringBuilder(String(codePoints, 0, index)).append(target).append(']').toString()
	        }
	
	        else -> null
	    }
	}
	
	override fun toString() = dispatchInternal(500578) as String
	
	fun dispatch(filter: Int, vararg capability: Any?): Any? {
	    return dispatchInternal(filter, *capability)
	}
}
