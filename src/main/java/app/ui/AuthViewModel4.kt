/*
 * Holds the currently selected element in live data and derives a status line and a built page
 * from it whenever it changes. `selectItem` pulls an element from the account's geolocation
 * session by index. The companion builds the page in a fixed chain: `applyPage` adds two sections,
 * `applyLink` leads to `applyDetails`, and `applyAction` leads to `applyContent`. Each section
 * puts key/value rows whose keys are decoded at run time by `decodeKey` or a decoder object, using
 * keys derived from a `value()` call.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication

@ViewModelTag
class AuthViewModel4(app: Application) : BaseViewModel(app) {
    /**
     * The cast throws `ClassCastException` unless the application instance is a
     * `BankIDApplication`.
     */
    val account = (app as BankIDApplication).account()
    /**
     * Callers observe the read-only `element`, while writes go through this mutable holder.
     */
    val mutableElement = MutableLiveData<VectorElement>()
    val element: LiveData<VectorElement> = mutableElement
    val statusText: LiveData<String> = element.mapLiveData { it?.label() }
    /**
     * The whole list is rebuilt on each change, and a null element yields a null page.
     */
    val pageData: LiveData<ListBuilder3> = element.mapLiveData { it?.let { DslBuilder.build { applyPage(it, this) } } }
    /**
     * A null session sets the value to null, which clears both `statusText` and `pageData`. The
     * index is not range-checked here.
     */
    fun selectItem(index: Int) { mutableElement.value = account.geolocationSession()?.elementAt(index) }
    companion object {
        fun applyPage(element: VectorElement, list: ListBuilder3) {
            // `toShort()` keeps only the low 16 bits and `toInt()` sign-extends them. For example,
            // 0x00018005 becomes 0x8005, which is -32763.
            val rowKey = (ShiftKey.value() xor 0x468c.inv()).toShort().toInt()
            // Each character code is lowered by twice `rowKey` plus its position. The row's child
            // node is then filled by `applyLink`.
            list.add(Tokens.take(decodeKey("") { code, index -> code - (rowKey + rowKey + index) })) { applyLink(element, this) }
            val badgeKey = (SeedKey.value() xor 0xb17).toShort().toInt()
            list.add(Tokens.take(decodeKey("") { code, index -> code - (index xor badgeKey) })) { applyAction(element, this) }
        }
        fun applyDetails(element: VectorElement, list: TextNode3) {
            val idKey = (ShiftKey.value() xor 0xffff86db.toInt()).toShort().toInt()
            // Rows are written in a fixed order: identifier, then label, then title.
            list.put(Tokens.take(decodeKey("") { code, index -> idKey + idKey + index + code }), element.identifier())
            val firstKey = (MaskKey.value() xor 0xffff9dbc.toInt()).toShort().toInt()
            val secondKey = (MaskKey.value() xor 0xffffeebc.toInt()).toShort().toInt()
            list.put(Tokens.take(decodeKey("") { code, index -> code + firstKey + index + secondKey }), element.label())
            list.put(Tokens.take(ShortDecoder.decode("", (OffsetKey.value() xor 0xe85).toShort())), TextResolver2.readTitle(element))
            // A blank hint adds no row at all, rather than an empty one.
            TextResolver2.readHint(element).takeUnless { TextChecks.isBlank(it) }?.let {
                val baseKey = (SeedKey.value() xor 0x5d9e).toShort().toInt()
                val stepKey = (SeedKey.value() xor 0x4966).toShort().toInt()
                list.put(Tokens.take(decodeKey("") { code, index ->
                    code - (KeyTable.table[index % KeyTable.table.size].toInt() xor (index * stepKey + baseKey))
                }), it)
            }
            TextResolver2.readLabel(element).takeUnless { TextChecks.isBlank(it) }?.let {
                list.put(Tokens.take(TextDecoder.decode("", (FlipKey.value() xor 0xffffdcf1.toInt()).toShort())), it)
            }
            list.put(
                Tokens.take(PairDecoder.decode("", (MaskKey.value() xor 0xffff918f.toInt()).toShort(), (MaskKey.value() xor 0xfffffc32.toInt()).toShort())),
                TextResolver2.readValue(element)
            )
            list.put(
                Tokens.take(TextDecoder.decodeWithKeys("", (FlipKey.value() xor 0xffffd2b4.toInt()).toShort(), (FlipKey.value() xor 0xfffffa14.toInt()).toShort())),
                TextResolver2.readDescription(element)
            )
            val tooltipKey = (ShiftKey.value() xor 0x63cb.inv()).toShort().toInt()
            list.put(Tokens.take(decodeKey("") { code, index -> tooltipKey + index + code }), element.tooltip())
            // This extra row is added only for `PLAIN` elements.
            if (element.kind() == ItemKindE.PLAIN) {
                val badgeKey = (SeedKey.value() xor 0x20f5).toShort().toInt()
                // Here the decoded text goes into the value position, not the key position.
                list.put("", Tokens.take(decodeKey("") { code, index -> code - (badgeKey + badgeKey + badgeKey + index) }))
            }
        }
        /**
         * This only delegates, keeping the name used by `applyPage`.
         */
        fun applyAction(element: VectorElement, e: TextNode3) = applyContent(element, e)
        fun applyContent(element: VectorElement, list: TextNode3) {
            val baseKey = (OffsetKey.value() xor 0x52d5).toShort().toInt()
            val stepKey = (OffsetKey.value() xor 0x327c).toShort().toInt()
            // The multiplication binds tighter than `xor`, so the shift is `baseKey xor (index *
            // stepKey)`.
            list.put(Tokens.take(decodeKey("") { code, index -> code - (baseKey xor index * stepKey) }), TextResolver2.readHeading(element))
            list.put(
                Tokens.take(PairDecoder.decodeShifted("", (MaskKey.value() xor 0xffffe4a6.toInt()).toShort(), (MaskKey.value() xor 0x47ef.inv()).toShort())),
                element.value()
            )
            list.put(Tokens.take(KeyTable.decode("", (FlipKey.value() xor 0xffff8072.toInt()).toShort())), TextResolver2.readIcon(element))
            val extraKey = (MaskKey.value() xor 0xffffcb50.toInt()).toShort().toInt()
            list.put(Tokens.take(decodeKey("") { code, index -> (index xor extraKey) + code }), element.extra())
            val badgeKey = (SeedKey.value() xor 0x4bed).toShort().toInt()
            list.put(Tokens.take(decodeKey("") { code, index ->
                code - (KeyTable.table[index % KeyTable.table.size].toInt() xor (badgeKey + index))
            }), TextResolver2.readBadge(element))
        }
        /**
         * This only delegates, so links and details share one row layout.
         */
        fun applyLink(element: VectorElement, e: TextNode3) = applyDetails(element, e)
        fun subtitleOf(element: VectorElement?) = element?.label()
        /**
         * This builds the same page that `pageData` produces, for callers that have an element but
         * no live data.
         */
        fun detailsOf(element: VectorElement?): ListBuilder3? = element?.let { DslBuilder.build { applyPage(it, this) } }
        fun statusOf(element: VectorElement?) = subtitleOf(element)
        fun pageOf(element: VectorElement?) = detailsOf(element)
        fun template(element: VectorElement, list: ListBuilder3) = applyPage(element, list)

        // Maps each character of the encoded text through its codec, shifting its code by a key that depends on its position.
        private fun decodeKey(encoded: String, shift: (code: Int, index: Int) -> Int): String {
            // The buffer is sized to the encoded length, and `index` records how many slots were
            // actually filled.
            val out = IntArray(encoded.length)
            val cursor = CharCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                // Each character is converted to a code by its own codec, shifted, and turned back
                // by that same codec.
                out[index] = codec.fromCode(shift(codec.toCode(ch), index))
                index++
            }
            // The `IntArray` constructor treats the values as code points, so a shifted value that
            // is not a valid code point throws `IllegalArgumentException`.
            return String(out, 0, index)
        }
    }
}
