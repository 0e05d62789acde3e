package app.ui

/**
 * Branching factor plus one.
 */
const val SIZE_PLUS_ONE = 32 + 1

/**
 * Constant to denote how many elements to branch at each level in the trie.
 */
const val BRANCHING = 32

/**
 * Constant to denote the bit shift to get the index at a level in the trie.
 */
const val SHIFT = 5

/**
 * Mask selecting the index within a single level of the trie.
 */
const val MASK = BRANCHING - 1

/**
 * Creates a buffer of [BRANCHING] slots holding this element in the first slot.
 */
fun Any?.wrapInArray(): Array<Any?> = arrayOfNulls<Any?>(BRANCHING).apply { set(0, this@wrapInArray) }

/**
 * Returns the list builder provided by [TrieVector.EMPTY_SENTINEL].
 */
fun <E> emptyList(): MutableListBuilder2<E> = TrieVector.EMPTY_SENTINEL.asTyped()

/**
 * Returns the index within a trie level for this index at the given bit location.
 * @param bitLocation The bit location of the index of the current path.
 * @return The index in the array at the current [bitLocation].
 */
fun Int.indexAt(bitLocation: Int) = this shr bitLocation and MASK

/**
 * Rounds `index - 1` down to a multiple of [BRANCHING].
 */
internal fun tailOffset(index: Int) = (index - 1) and MASK.inv()
