/*
 * Saves and restores a BoundedTwoListBuffer as one flat list, using the inner converter for each
 * element.
 */
package app.ui

class PairListConverter(
    private val inner: ObjectConverter<MrzData, Any>
) : ObjectConverter<BoundedTwoListBuffer<MrzData>, Any> {

    /**
     * The saved layout is capacity, first size, second size, then the first list's elements, then
     * the second's. With capacity 5, two first items and one second item, the list has six entries
     * and the second item sits at index 5.
     */
    override fun save(marker: SaveContext, pair: BoundedTwoListBuffer<MrzData>): Any {
        val converter = inner
        val elements = CollectionUtils.newListBuilder<Any?>()
        elements.add(BoundedTwoListBuffer.getCapacity(pair))
        elements.add(BoundedTwoListBuffer.getFirst(pair).size)
        elements.add(BoundedTwoListBuffer.getSecond(pair).size)
        val first = BoundedTwoListBuffer.getFirst(pair)
        val size = first.size
        var i = 0
        for (i1 in 0 until size) {
            elements.add(converter.save(marker, first.get(i1)))
        }
        val second = BoundedTwoListBuffer.getSecond(pair)
        val size1 = second.size
        while (i < size1) {
            elements.add(converter.save(marker, second.get(i)))
            i++
        }
        return CollectionUtils.build(elements)
    }

    override fun restore(value: Any): BoundedTwoListBuffer<MrzData> {
        val arr = value as List<Any>
        val capacity = (arr.get(0) as Number).toInt()
        val firstSize = (arr.get(1) as Number).toInt()
        val secondSize = (arr.get(2) as Number).toInt()
        val firstBuilder = CollectionUtils.newListBuilder<MrzData>()
        var idx = 3
        // The first list takes indices 3 through firstSize + 2. idx carries on from there, so the
        // second list starts right after it.
        while (idx < firstSize + 3) {
            // A null restored element throws here, so every saved element must restore to a value.
            firstBuilder.add(inner.restore(arr.get(idx))!!)
            idx++
        }
        val first = CollectionUtils.build(firstBuilder)
        val secondBuilder = CollectionUtils.newListBuilder<MrzData>()
        while (idx < firstSize + secondSize + 3) {
            secondBuilder.add(inner.restore(arr.get(idx))!!)
            idx++
        }
        val second = CollectionUtils.build(secondBuilder)
        return BoundedTwoListBuffer(first, second, capacity)
    }
}
