/*
 * Wraps a list of PointSpec and implements List by forwarding every read to it, while also
 * computing at construction the first and last indices of elements matching several PointSpec
 * predicates. Accessors turn those indices into elements, and the radius and position searches
 * scan from them or from either end, falling back to a boundary index or element when nothing
 * matches. A missing match surfaces differently per accessor: the start accessors throw
 * NoSuchElementException with a built message, while the end and edge accessors pass -1 to get.
 */
package app.ui

import java.util.NoSuchElementException

@StableMarker
class PointList(private val pages: List<PointSpec>) : List<PointSpec> {

    /**
     * These initializers run after pages is set, so indexOfFirst and indexOfLast can iterate this
     * list; each holds -1 when no element matches.
     */
    val firstEdgeIndex: Int = indexOfFirst { it.isBoundary() }

    val firstEndIndex: Int = indexOfFirst { !it.isInside() }

    val lastEndIndex: Int = indexOfLast { !it.isInside() }

    val firstStartIndex: Int = indexOfFirst { it.isStart() }

    val lastStartIndex: Int = indexOfLast { it.isStart() }

    override val size: Int get() = pages.size

    val firstStart: PointSpec
        get() = getOrNull(firstStartIndex) ?: throw NoSuchElementException(
            StringDecoder.decode(
                "",
                (CipherSeed.value() xor 0xfffff892.toInt()).toShort(),
                (CipherSeed.value() xor 0xffffa8ce.toInt()).toShort()
            )
        )

    val lastStart: PointSpec
        get() {
            val point = getOrNull(lastStartIndex)
            if (point != null) return point
            // Текст ошибки хранится в закодированном виде и собирается посимвольно.
            val key = (CipherSeed.value() xor 0xffffdb5a.toInt()).toShort()
            val codePoints = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasMore()) {
                val codePoint = scanner.nextCodePoint()
                val shifter = CharShifter.of(codePoint)
                // Each code point is moved back by twice the key plus its position in the string,
                // so equal encoded characters can decode differently.
                codePoints[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count))
                count++
            }
            throw NoSuchElementException(String(codePoints, 0, count))
        }

    val firstEnd: PointSpec
        get() = this[firstEndIndex]

    val lastEnd: PointSpec
        get() = this[lastEndIndex]

    fun getFirstEdge(): PointSpec {
        return this[firstEdgeIndex]
    }

    fun hasBlurAt(screenPosition: Float): Boolean {
        // Reads lastStart, so this throws when the list has no start element.
        return lastStart.blur + lastStart.radius / 2 <= screenPosition && lastStart == lastEnd
    }

    fun hasBoundaryAt(): Boolean {
        return firstStart.blur - firstStart.radius / 2 >= 0f && firstStart == firstEnd
    }

    override fun indexOf(element: PointSpec): Int {
        return pages.indexOf(element)
    }

    override fun lastIndexOf(element: PointSpec): Int {
        return pages.lastIndexOf(element)
    }

    override fun contains(element: PointSpec): Boolean {
        return pages.contains(element)
    }

    override fun containsAll(elements: Collection<PointSpec>): Boolean {
        return pages.containsAll(elements)
    }

    override operator fun get(index: Int): PointSpec {
        return pages[index]
    }

    fun findIndexByRadius(exactRadius: Float): Int {
        // Scans downward from just below firstStartIndex, so the nearest match below the first
        // start wins; for radii [1, 2, 1, start] and 1 it returns 2. A -1 index gives an empty
        // range and 0.
        val index: Int? = (firstStartIndex - 1 downTo 0)
            .firstOrNull { exactRadius == get(it).radius }
        return index ?: 0
    }

    fun findIndexByRadiusOrDefault(exactRadius: Float): Int {
        val index: Int? = (lastStartIndex..lastIndex)
            .firstOrNull { exactRadius == get(it).radius }
        // An empty list yields lastIndex, which is -1.
        return index ?: lastIndex
    }

    fun getLastStartOrThrow(exactRadius: Float): PointSpec {
        for (index in size - 1 downTo 0) {
            val point = get(index)
            // Returns the highest-index element whose position is below the argument; otherwise
            // first(), which throws on an empty list.
            if (point.position() < exactRadius) return point
        }
        return first()
    }

    fun findFirstAtLeast(radius: Float): PointSpec {
        for (index in 0 until size) {
            val point = get(index)
            if (point.position() >= radius) return point
        }
        return last()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another PointList can be equal, never a plain List with the same elements.
        if (other !is PointList) return false
        if (size != other.size) return false
        for (index in 0 until size) {
            if (get(index) != other[index]) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        for (index in 0 until size) {
            // Summing makes the hash independent of order, and equal lists still get equal hashes.
            result += get(index).hashCode() * 31
        }
        return result
    }

    override fun isEmpty(): Boolean = pages.isEmpty()

    override fun iterator(): Iterator<PointSpec> {
        return pages.iterator()
    }

    override fun listIterator(): ListIterator<PointSpec>
            = pages.listIterator()

    override fun listIterator(index: Int): ListIterator<PointSpec>
            = pages.listIterator(index)

    override fun subList(
        fromIndex: Int,
        toIndex: Int
    ): List<PointSpec> {
        return pages.subList(fromIndex, toIndex)
    }

    companion object {

        /**
         * Пустой список.
         */
        val EMPTY = PointList(emptyList())

        const val CAPACITY = 8
    }
}
