/*
 * Creates a fragment host labelled with a decoded prefix followed by the fragment's string form.
 */
package app.ui

import androidx.fragment.app.Fragment

internal class FragmentTag(fragment: Fragment) :
    FragmentHost2(fragment, fragmentPrefix() + fragment)

private const val FRAGMENT_PREFIX_ENC = ""

// Decodes the text placed before the fragment.
private fun fragmentPrefix(): String {
    val key1 = (SeedSource.next() xor 0x9211).toShort()
    val key2 = (SeedSource.next() xor 0xA48A).toShort()
    val result = IntArray(FRAGMENT_PREFIX_ENC.length)
    val cursor = StringCursor(FRAGMENT_PREFIX_ENC)
    var i = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val entry = CharCodec.lookup(code)
        // Each offset is reduced by key1 plus the index and then by key2. With key1 10, key2 3 and
        // index 2, offset 20 becomes 5.
        result[i] = entry.decode(entry.offset(code) - (key1 + i) - key2)
        i++
    }
    // Returns only the codes actually filled.
    return String(result, 0, i)
}
