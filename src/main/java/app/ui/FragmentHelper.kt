/*
 * Registers itself with the navigator on construction, and later saves state as a bundle holding
 * the stored map entries plus the collected tags.
 */
package app.ui

import android.os.Bundle

class FragmentHelper(
    navigator: NavigatorWrapper,
) : BundleProvider {

    val tags = mutableSetOf<String>()

    init {
        // Each key string is built one code point at a time. Every point is shifted by an offset
        // that grows with its position and depends on SlotStore.slot1().
        val p = (SlotStore.slot1() xor 0xc28).toShort()
        val q = (SlotStore.slot1() xor 0x3c77).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCodePoint()
            val shift = CharShift.of(code)
            codes[i] = shift.fromIndex(shift.toIndex(code) - (p + i) + q)
            i++
        }
        navigator.navigate(String(codes, 0, i), this)
    }

    /**
     * Tags live in a set, so adding one twice keeps a single entry; saveState writes them out as a
     * list.
     */
    fun addTag(tag: String) {
        tags.add(tag)
    }

    override fun saveState(): Bundle {
        val bundle = bundleOf(*mapStore.toList().map { (k, v) -> k to v }.toTypedArray())
        val bundleWrapper = bundle.toWrapper()
        val list = tags.toList()
        val p = (SeedGenerator2.seed() xor 0x4f86).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCodePoint()
            val shift = CharShift.of(code)
            codes[i] = shift.fromIndex(shift.toIndex(code) - (p + i))
            i++
        }
        bundleWrapper.putStringArrayList(String(codes, 0, i), list)
        return bundle
    }
}
