/*
 * Helpers that build, copy and convert maps: single-entry views, SortedMap and Properties copies,
 * builder blocks and get-or-create for ConcurrentMap. Both builder functions fill a BuilderMap
 * with the caller's block, then call optimizeReadOnlyMap. That function casts its receiver to
 * BuilderMap and calls build, so it only works on maps from createEmptyMap or newMapOf.
 */
package app.ui

import java.util.Collections
import java.util.Properties
import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentMap

/**
 * 返回只包含第一个 entry 的单元素 Map
 */
public fun <K, V> Map<K, V>.toMapView(): Map<K, V> = this.firstEntryMap()

/**
 * 根据预期元素数量计算 HashMap 的初始容量，避免重新哈希；负数原样返回
 */
@Suppress("FunctionName")
public fun PairUtils2(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    // Sizes 0 to 2 get one extra slot, e.g. 2 gives 3.
    expectedSize < 3 -> expectedSize + 1
    // Sizes up to 2^30 are divided by the 0.75 load factor, e.g. 12 gives 12 / 0.75 + 1 = 17;
    // larger sizes return Int.MAX_VALUE.
    expectedSize < MAX_CAPACITY -> (expectedSize / 0.75f + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

public const val MAX_CAPACITY = 1 shl 30

/**
 * 创建只读的单元素 Map
 */
public fun <K, V> ClickAction2<out K, out V>.toMap(): Map<K, V> = java.util.Collections.singletonMap(first, second)

/**
 * 构建一个 Map（预期大小）
 */
public fun <K, V> buildMapOf(expectedSize: Int, builderAction: MutableMap<K, V>.() -> Unit): Map<K, V> {
    val map = newMapOf<K, V>(expectedSize)
    builderAction(map)
    return map.optimizeReadOnlyMap()
}

/**
 * 构建一个 Map
 */
public fun <K, V> buildMapBlock(builderAction: MutableMap<K, V>.() -> Unit): Map<K, V> {
    val map = createEmptyMap<K, V>()
    builderAction(map)
    return map.optimizeReadOnlyMap()
}

/**
 * 将 Map 转为 SortedMap
 */
public fun <K : Comparable<K>, V> Map<out K, V>.toSortedMap(): SortedMap<K, V> =
    TreeMap(this)

/**
 * 将 Map 转为 SortedMap（带比较器）
 */
public fun <K, V> Map<out K, V>.toSortedMap(comparator: Comparator<in K>): SortedMap<K, V> =
    TreeMap<K, V>(comparator).apply { putAll(this@toSortedMap) }

/**
 * 将 Map 转为 Properties
 */
public fun Map<String, String>.toProperties(): Properties = Properties().apply { putAll(this@toProperties) }

/**
 * 返回只包含第一个 entry 的 Map
 */
public fun <K, V> Map<out K, V>.firstEntryMap(): Map<K, V> {
    // On an empty map next() throws NoSuchElementException; which entry counts as first follows
    // the map's iteration order.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

/**
 * 创建空的可构建 Map
 */
public fun <K, V> createEmptyMap(): MutableMap<K, V> = BuilderMap<K, V>()

/**
 * 创建指定容量的可构建 Map
 */
public fun <K, V> newMapOf(expectedSize: Int): MutableMap<K, V> = BuilderMap<K, V>(expectedSize)

/**
 * 完成构建，返回只读 Map
 */
public fun <K, V> Map<K, V>.optimizeReadOnlyMap(): Map<K, V> = (this as BuilderMap<K, V>).build()

/**
 * 获取或创建 ConcurrentMap 的值
 */
@Suppress("UNCHECKED_CAST")
public fun <K, V> ConcurrentMap<K, V>.getOrPutConcurrent(key: K, createValue: ValueProducer<out V>): V {
    var value = this[key]
    if (value == null) {
        value = createValue.invoke()
        // If another thread stored a value after the get, putIfAbsent keeps that value and the new
        // one is dropped, so createValue may run more than once per key.
        val existing = putIfAbsent(key, value)
        if (existing != null) {
            value = existing
        }
    }
    return value as V
}

/**
 * 创建有序 Map
 */
public fun <K : Comparable<K>, V> sortedMapOf(vararg pairs: ClickAction2<K, V>): SortedMap<K, V> =
    TreeMap<K, V>().apply { EmptyMapFactory.putPairs(this, pairs) }

/**
 * 创建有序 Map（带比较器）
 */
public fun <K, V> sortedMapOf(comparator: Comparator<in K>, vararg pairs: ClickAction2<K, V>): SortedMap<K, V> =
    TreeMap<K, V>(comparator).apply { EmptyMapFactory.putPairs(this, pairs) }
