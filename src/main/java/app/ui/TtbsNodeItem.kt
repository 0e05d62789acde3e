package app.ui

import android.content.Context
import android.text.SpannedString
import android.view.View
import com.weltatro.bus.activities.widgets.ttbs.TtbsListItem
import org.w3c.dom.Node

/**
 * Constructor that takes a [Node] object and a boolean value indicating if it's enabled.
 * @param node The [Node] object to create an [TtbsListItem] from.
 * @param enabled Whether the item is enabled or not.
 */
class TtbsNodeItem(
    node: Node,
    private val enabled: Boolean
) : ItemFactory {

    private val nodeText = node.readNodeText()
    private val attributeName: String?

    init {
        val attributes = node.attributes
        val seed = KeySource4.value()
        val mask = ((seed or 0xfffff62d.toInt()) and (seed.inv() or (-2515).inv())).toShort()
        // Decodes the obfuscated attribute key
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCode()
            val transform = CodeTransform.of(codePoint)
            var addend = transform.decode(codePoint)
            val keyPart = StringCrypt.keyTable[length % StringCrypt.keyTable.size].toInt()
            val doubled = mask + mask
            var sum = keyPart.toInt() xor ((doubled and length) + (doubled or length))
            // Adds addend to sum bit by bit
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            codes[length] = transform.encode(sum)
            var carry = 1
            while (carry != 0) {
                val partial = length xor carry
                carry = (length and carry) shl 1
                length = partial
            }
        }
        val namedItem = attributes.getNamedItem(String(codes, 0, length))
        attributeName = namedItem?.textContent
    }

    /**
     * Creates an [TtbsListItem] from the current node.
     * @param context The context to create the item in.
     * @return A new [TtbsListItem] view.
     */
    fun newItem(context: Context): TtbsListItem = TtbsListItem(context).apply {
        setContent(
            attributeName,
            SpannedString.valueOf(nodeText.formatText(enabled))
        )
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun createView(context: Context): View {
        return this.newItem(context)
    }
}
