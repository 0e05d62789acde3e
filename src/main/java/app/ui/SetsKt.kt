/*
 * Provides set factories, most of which pass an int key and packed arguments to runSetOp. The
 * remainder of that key, divided by a value mixed from SlotStore's key, picks which set to build.
 * Each wrapper casts the returned Any? back to its set type without checks, so the key must land
 * on a handled branch; a null result would fail the non-null cast. linkedSetOf and newLinkedSet
 * build their sets directly and skip the dispatcher.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

public fun <T> emptySet(): Set<T> = runSetOp(22) as Set<T>

/**
 * The vararg array is passed without a spread, so it arrives whole as args[0] for the branches
 * that read an array.
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> = runSetOp(591242, elements) as HashSet<T>

/**
 * Sizes the LinkedHashSet up front from MapSizing.mapCapacity of the element count, then copies
 * the elements in order.
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> =
    ArrayCollections.toCollection(elements, LinkedHashSet<T>(MapSizing.mapCapacity(elements.size)))

public fun <T> orderedSetOf(vararg elements: T): Set<T> = runSetOp(411885, elements) as Set<T>

public fun <T> newHashSet(): HashSet<T> = runSetOp(325521) as HashSet<T>

public fun <T> newMutableSet(): Set<T> = runSetOp(345454) as Set<T>

// Selects the set operation from the remainder of the key.
public fun runSetOp(key: Int, vararg args: Any?): Any? {
    var set: Set<*>?
    when (key % (0x866613cd.toInt() xor SlotStore.xorKey())) {
        11 -> {
            val capacity = args[0] as Int
            val builderAction = args[1] as SingleArgFunction<MutableSet<Any?>, UnitValue>
            val builder = JvmSets.newSizedSetBuilder(capacity)
            // The caller's action fills the builder before it becomes the result, so the result
            // holds only what the action added.
            builderAction.invoke(builder)
            set = JvmSets.buildFrom(builder)
        }
        12 -> {
            val builderAction = args[0] as SingleArgFunction<MutableSet<Any?>, UnitValue>
            val builder = JvmSets.newSetBuilder()
            builderAction.invoke(builder)
            set = JvmSets.buildFrom(builder)
        }
        13 -> set = EmptySetImpl.INSTANCE
        14 -> set = HashSet<Any?>()
        15 -> {
            val array = args[0] as Array<*>
            set = ArrayCollections.toCollection(array, HashSet<Any?>(MapSizing.mapCapacity(array.size)))
        }
        18 -> set = LinkedHashSet<Any?>()
        19 -> {
            val array = args[0] as Array<*>
            set = ArrayCollections.toCollection(array, LinkedHashSet<Any?>(MapSizing.mapCapacity(array.size)))
        }
        20 -> {
            set = args[0] as Set<*>
            // Shrinks by size: zero elements give the shared empty set, one element gives a
            // singleton of it, and larger sets are returned unchanged.
            val size = set.size
            if (size != 0) {
                if (size == 1) {
                    set = JvmSets.singletonSetOf(set.iterator().next())
                }
            } else {
                set = emptySetEntry<Any?>()
            }
        }
        21 -> {
            set = args[0] as Set<*>?
            if (set == null) {
                set = emptySetEntry<Any?>()
            }
        }
        22 -> set = emptySetEntry<Any?>()
        23 -> set = ArrayCollections.toSet(args[0] as Array<*>)
        24 -> {
            val element = args[0]
            // A null element yields the empty set, not a set that holds null.
            set = if (element != null) JvmSets.singletonSetOf(element) else emptySetEntry<Any?>()
        }
        // Drops nulls and keeps the array's order; duplicates collapse into one entry.
        25 -> set = ArrayCollections.filterNotNullTo(args[0] as Array<*>, LinkedHashSet<Any?>())
        else -> return null
    }
    return set
}

public fun <T> newLinkedSet(): LinkedHashSet<T> = LinkedHashSet()

public fun <T> compactSet(set: Set<T>): Set<T> = runSetOp(245811, set) as Set<T>

public fun <E> buildSetSized(capacity: Int, builderAction: SingleArgFunction<in MutableSet<E>, UnitValue>): Set<E> =
    runSetOp(471664, capacity, builderAction) as Set<E>

/**
 * Returns this set if it's not `null` and the empty set otherwise.
 */
public fun <T> Set<T>?.orEmptySet(): Set<T> = runSetOp(272384, this) as Set<T>

/**
 * Returns an empty set.
 */
public fun <T> emptySetEntry(): Set<T> = runSetOp(159445) as Set<T>

public fun <T : Any> nullableSetOf(vararg elements: T?): Set<T> = runSetOp(332175, elements) as Set<T>

public fun <E> buildNewSet(builderAction: SingleArgFunction<in MutableSet<E>, UnitValue>): Set<E> =
    runSetOp(584596, builderAction) as Set<E>

public fun <T> distinctSetOf(vararg elements: T): Set<T> = runSetOp(438461, elements) as Set<T>

/**
 * Returns a set with only the given element if it is not null, and the empty set otherwise.
 */
public fun <T : Any> optionalSingleSetEntry(element: T?): Set<T> = runSetOp(279030, element) as Set<T>
