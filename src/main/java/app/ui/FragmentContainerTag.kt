/*
 * Builds a fragment exception for a fragment and its view group. Its message joins, in this order,
 * a decoded prefix, the fragment, decoded text, the group and more decoded text.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal class FragmentContainerTag(fragment: Fragment, val group: ViewGroup) : FragmentException(fragment,
    containerTag(fragment, group)
)

/**
 * Each decoder gets two keys, each made from a fresh seed call XORed with a constant.
 */
private fun containerTag(fragment: Fragment, group: ViewGroup) = containerPrefix() + fragment +
    KeyedDecoder.decode("", (SeedTable.next() xor 0x37B1).toShort(), (SeedTable.next() xor 0x5C81).toShort()) +
    group +
    MaskedDecoder.decode("", (SeedPool.next() xor 0xAB70).toShort(), (SeedPool.next() xor 0x85F2).toShort())

private const val CONTAINER_PREFIX_ENC = ""

// Decodes the text placed before the fragment.
private fun containerPrefix(): String {
    val key = (Seeds.next() xor 0xC243).toShort()
    val result = IntArray(CONTAINER_PREFIX_ENC.length)
    val cursor = StringCursor(CONTAINER_PREFIX_ENC)
    var i = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val entry = CharCodec.lookup(code)
        result[i] = entry.decode(
            entry.offset(code) - (StringCrypt.keys[i % StringCrypt.keys.size].toInt() xor (key + i))
        )
        i++
    }
    // Only the first i entries are used, although the array is sized to the encoded length.
    return String(result, 0, i)
}
