/*
 * Maps string keys to integer indices filled once from parallel arrays, and answers, through a
 * code-based dispatch, whether all or any of given keys map to zero.
 */
package app.ui

import com.weltatro.bus.annotations.OpenForTesting

@OpenForTesting
class StringIndexMap {
    val indices: HashMap<String, Int> = HashMap()

    constructor() : this(arrayOf(), intArrayOf())

    constructor(keys: Array<String>, indices: List<Int>) : this(keys, indices.toIntArray())

    constructor(keys: Array<String>, indices: IntArray) {
        // Mismatched lengths leave the map empty; a repeated key keeps the index from its last
        // position.
        if (keys.size == indices.size) {
            keys.forEachIndexed { index, key ->
                this.indices[key] = indices[index]
            }
        }
    }

    fun allZero(keys: Array<String>): Boolean = dispatch(279008, keys) as Boolean

    fun anyZero(keys: Array<String>): Boolean = dispatch(345437, keys) as Boolean

    private fun dispatch(i: Int, vararg objArr: Any?): Any? {
        when (i % (SlotStore.mask() xor 0x866613CD.toInt())) {

            1 -> {
                val keys = objArr[0] as Array<String>
                // A missing key reads as null, never 0, so an empty key array gives true here and
                // false in branch 2.
                return keys.all { key ->
                    indices[key] == 0
                }
            }

            2 -> {
                val keys = objArr[0] as Array<String>
                return keys.any { key ->
                    indices[key] == 0
                }
            }

            else -> return null
        }
    }

    fun route(i: Int, vararg objArr: Any?): Any? = dispatch(i, *objArr)
}
