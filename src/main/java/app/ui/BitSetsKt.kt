/*
 * Factory functions that create LongArrayList2 instances, each typed either as the concrete list
 * or as a LongCollection. Each call makes a new list sized to its element count, except EMPTY and
 * emptyBitSet(), which share a single instance. The builder variants hand the fresh list to a
 * lambda to fill, then return it.
 */
package app.ui

/**
 * Created with capacity 0 and shared by every emptyBitSet() caller, so each of them gets this same
 * object.
 */
public val EMPTY: LongCollection = LongArrayList2(0)

public fun newBitSet(): LongArrayList2 {
    return LongArrayList2()
}

/**
 * The lambda runs once on the new list before it is returned, so any elements it adds are in the
 * result.
 */
public fun buildBitSet(builderAction: (LongArrayList2) -> Unit): LongCollection {
    val bitSet = LongArrayList2()
    builderAction.invoke(bitSet)
    return bitSet
}

public fun emptyBitSet(): LongCollection {
    return EMPTY
}

/**
 * Same as newSingleBitSet, but typed as LongCollection instead of the concrete list type.
 */
public fun bitSetOf(element: Long): LongCollection {
    return newSingleBitSet(element)
}

public fun newSingleBitSet(element: Long): LongArrayList2 {
    val bitSet = LongArrayList2(1)
    bitSet.add(element)
    return bitSet
}

/**
 * The capacity only sizes the initial storage; the lambda may add any number of elements.
 */
public fun buildBitSetWithCapacity(
    initialCapacity: Int,
    builderAction: (LongArrayList2) -> Unit,
): LongCollection {
    val bitSet = LongArrayList2(initialCapacity)
    builderAction.invoke(bitSet)
    return bitSet
}

public fun doubleBitSetOf(element1: Long, element2: Long): LongCollection {
    return newDoubleBitSet(element1, element2)
}

public fun newDoubleBitSet(element1: Long, element2: Long): LongArrayList2 {
    val bitSet = LongArrayList2(2)
    bitSet.add(element1)
    bitSet.add(element2)
    return bitSet
}

public fun tripleBitSetOf(element1: Long, element2: Long, element3: Long): LongCollection {
    return newTripleBitSet(element1, element2, element3)
}

public fun newTripleBitSet(element1: Long, element2: Long, element3: Long): LongArrayList2 {
    val bitSet = LongArrayList2(3)
    bitSet.add(element1)
    bitSet.add(element2)
    bitSet.add(element3)
    return bitSet
}

public fun bitSetOfArray(vararg elements: Long): LongCollection {
    val bitSet = LongArrayList2(elements.size)
    // The list is new and empty, so size is 0 and addAll inserts at the front, keeping the vararg
    // order.
    bitSet.addAll(bitSet.size, elements)
    return bitSet
}

public fun newBitSetFromArray(vararg elements: Long): LongArrayList2 {
    val bitSet = LongArrayList2(elements.size)
    bitSet.addAll(bitSet.size, elements)
    return bitSet
}
