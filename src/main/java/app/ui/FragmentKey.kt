/*
 * Wraps a fragment in a FragmentHolder whose key is a decoded prefix followed by the fragment's
 * string form.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentKey(fragment: Fragment) : FragmentHolder(fragment, keyPrefix() + fragment)

// Decode the embedded string.
private fun keyPrefix(): String {
    val key = (KeySource.key() xor 0x2672).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val ch = reader.nextChar()
        val codec = CharCodec.forChar(ch)
        // Each code point is the input offset shifted up by key plus its index.
        codePoints[index] = codec.fromOffset(key + index + codec.toOffset(ch))
        index++
    }
    return String(codePoints, 0, index)
}
