/*
 * Wraps a List of ListItem as a read-only Collection, and all of its membership tests, iteration
 * and hashing go to the wrapped list. The secondary constructors take items directly as varargs,
 * or as one String that parseItems splits into trimmed entries.
 */
package app.ui

@StabilityMarker
class ImmutableItemList(items: List<ListItem>) : Collection<ListItem> {
    private val items: List<ListItem> = items
    /**
     * The size is captured once at construction and is not read from items on each call.
     */
    override val size: Int = items.size

    override fun contains(element: ListItem): Boolean {
        return items.contains(element)
    }

    override fun containsAll(elements: Collection<ListItem>): Boolean {
        return items.containsAll(elements)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires another ImmutableItemList, so a plain List with the same items is not
        // equal, even though its hashCode matches.
        if (other !is ImmutableItemList) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<ListItem> {
        return items.iterator()
    }

    override fun toString(): String {
        // The text is a prefix from ZipCrc32 with a key derived from MaskKey, then the items list
        // and a closing parenthesis.
        return "${ZipCrc32.crc32("", (MaskKey.value() xor 0x1172).toShort())}$items)"
    }

    fun getItems(): List<ListItem> {
        return items
    }

    fun get(index: Int): ListItem {
        return items[index]
    }

    constructor(listItems: String) : this(parseItems(listItems))
    constructor(vararg listItems: ListItem) : this(listItems.asList()) {}

    companion object {
        val EMPTY: ImmutableItemList = ImmutableItemList(emptyList())

        // Splits the text on the decoded delimiter and trims every part.
        private fun parseItems(s: String): List<ListItem> {
            val key = (RotationKey.value() xor 0x1e15).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each code point is rebuilt as its codec index minus (3*key + i), then mapped
                // back through the codec chosen for that code point.
                codePoints[i] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + i))
                i++
            }
            val delimiter = String(codePoints, 0, i)
            // Every piece is trimmed before it is wrapped, so surrounding whitespace never reaches
            // a ListItem, and blank pieces still produce items.
            return s.split(delimiter).map { it.trim() }.map { ListItem(it) }
        }
    }
}
