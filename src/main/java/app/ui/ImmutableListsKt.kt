/*
 * Builds FontList2 lists preallocated to the exact element count and adds the elements in argument
 * order, returning them either as read-only FontList or as mutable FontList2. The empty variants
 * share one EmptyFontList created with capacity zero and cast to the caller's element type.
 */
package app.ui

@JvmField
val EmptyFontList: FontList2<Any?> = FontList2(0)

/**
 * Allocates a fresh list on every call, with FontList2's default capacity.
 */
public fun <E> newFontList(): FontList2<E> = FontList2()

@Suppress("UNCHECKED_CAST")
public fun <E> emptyFontList(): FontList<E> = EmptyFontList as FontList<E>

@Suppress("UNCHECKED_CAST")
public fun <E> fontListOf(): FontList<E> = EmptyFontList as FontList<E>

public fun <E> singleton(element: E): FontList<E> = singletonList3(element)

public fun <E> pairOf(
  element1: E,
  element2: E,
): FontList<E> = mutablePairOf(element1, element2)

public fun <E> mutablePairOf(
  element1: E,
  element2: E,
): FontList2<E> {
    val list = FontList2<E>(2)
    list.add(element1)
    list.add(element2)
    return list
}

public fun <E> tripleOf(
  element1: E,
  element2: E,
  element3: E,
): FontList<E> = mutableTripleOf(element1, element2, element3)

public fun <E> listOf4(vararg elements: E): FontList<E> {
    val list = FontList2<E>(elements.size)
    list.addAll(elements)
    return list
}

public fun <E> mutableTripleOf(
  element1: E,
  element2: E,
  element3: E,
): FontList2<E> {
    val list = FontList2<E>(3)
    list.add(element1)
    list.add(element2)
    list.add(element3)
    return list
}

public fun <E> mutableFontListOf(vararg elements: E): FontList2<E> {
    val list = FontList2<E>(elements.size)
    list.addAll(elements)
    return list
}

public fun <E> singletonList3(element: E): FontList2<E> {
    val list = FontList2<E>(1)
    list.add(element)
    return list
}
