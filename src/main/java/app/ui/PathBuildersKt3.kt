/*
 * Factory helpers that build PathData lists of doubles, each new list sized to the number of
 * values it will hold. The no-argument empty getters all return the single shared EmptyPathData,
 * while mutablePathDataOf, the builders and the from helpers return a new PathData.
 */
package app.ui

/**
 * Shared by emptyPathData and the no-argument pathDataOf, and exposed only through the
 * ReadOnlyPathData type.
 */
@JvmField
public val EmptyPathData: ReadOnlyPathData = PathData(0)

public fun mutablePathDataOf(): PathData = PathData()

/**
 * The action runs on a fresh PathData, which is then returned as the read-only type; the overload
 * taking initialCapacity differs only in its starting size.
 */
public fun buildPathData(builderAction: PathData.() -> Unit): ReadOnlyPathData {
    val list = PathData()
    list.builderAction()
    return list
}

public fun emptyPathData(): ReadOnlyPathData = EmptyPathData

public fun pathDataOf(): ReadOnlyPathData = EmptyPathData

public fun fromPair(value: Double): PathData = PathData(1).apply { add(value) }

public fun fromSingleDouble(value: Double): ReadOnlyPathData = fromPair(value)

public fun buildPathData(initialCapacity: Int, builderAction: PathData.() -> Unit): ReadOnlyPathData {
    val list = PathData(initialCapacity)
    list.builderAction()
    return list
}

public fun pathDataOf(first: Double, second: Double): ReadOnlyPathData = fromPairOf(first, second)

public fun pathDataOf(first: Double, second: Double, third: Double): ReadOnlyPathData = tripleOf(first, second, third)

public fun fromPairOf(first: Double, second: Double): PathData = PathData(2).apply {
    add(first)
    add(second)
}

/**
 * The list is presized to elements.size, so three values give a capacity of 3 before addAll stores
 * them.
 */
public fun arrayOf(vararg elements: Double): ReadOnlyPathData = PathData(elements.size).apply {
    addAll(type, elements)
}

public fun tripleOf(first: Double, second: Double, third: Double): PathData = PathData(3).apply {
    add(first)
    add(second)
    add(third)
}

public fun fromArray(vararg elements: Double): PathData = PathData(elements.size).apply {
    addAll(type, elements)
}
