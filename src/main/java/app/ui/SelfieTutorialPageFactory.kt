/*
 * Builds a SelfieTutorialPageUiFragment whose argument Bundle stores the page index under a key
 * computed at runtime.
 */
package app.ui

import android.os.Bundle
import com.weltatro.bus.fragments.selfie.SelfieTutorialPageUiFragment

class SelfieTutorialPageFactory() {
    fun create(pageIndex: Int) : SelfieTutorialPageUiFragment {
        val args = Bundle()
        // The argument key is decoded at runtime
        val seed = KeySource.value()
        val mask = ((24159.inv() and seed) or (seed.inv() and 0x5e5f)).toShort()
        // The buffer is sized to the source length, and count records how many code points were
        // written. The key uses only those first count entries.
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.of(codePoint)
            val charIndex = mapper.toIndex(codePoint)
            // Table entries repeat cyclically as count advances.
            val key = KeyTable.VALUES[count % KeyTable.VALUES.size].toInt()
            // Because and plus or of two ints equals their sum, this is mask plus count.
            val offset = (mask.toInt() and count) + (mask.toInt() or count)
            // The bitwise expression equals key xor offset. It is subtracted from the code point's
            // index, then mapped back to a code point.
            decoded[count] = mapper.fromIndex(charIndex - ((key or offset) and (key.inv() or offset.inv())))
            count++
        }
        args.putInt(String(decoded, 0, count), pageIndex)
        val fragment = SelfieTutorialPageUiFragment()
        fragment.arguments = args
        return fragment
    }
}
