/*
 * Map from Long keys to values held in parallel arrays whose first size keys are sorted ascending.
 * get and replace find a key by binary search. replace writes in place, while put builds and
 * returns a new map and leaves this one unchanged, dropping entries whose value is null while it
 * copies.
 */
package app.ui

internal class LongObjectMap(
    private val size: Int,
    private val keys: LongArray,
    val values: Array<Any?>,
) {
    /**
     * Returns the key's slot, or a negative value when the key is absent. Example: keys [10, 20]
     * and key 15 end with low = 1, so the result is -2.
     */
    private fun indexOf(key: Long): Int {
        var low: Int = 0
        var high: Int = size - 1
        if (high == -1) return -1
        if (high == 0) {
            val l = keys[0]
            if (l == key) return 0
            return if (l > key) -2 else -1
        }
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val l = keys[mid] - key
            if (l < 0) low = mid + 1
            else if (l > 0) high = mid - 1
            else return mid
        }
        return -(low + 1)
    }

    fun replace(key: Long, newValue: Any?): Boolean {
        val index = indexOf(key)
        // An absent key is not added, and the caller gets false.
        if (index < 0) return false
        values[index] = newValue
        return true
    }

    fun get(key: Long): Any? {
        val index = indexOf(key)
        return if (index >= 0) values[index]
        else null
    }

    fun put(key: Long, value: Any?): LongObjectMap {
        val presentNum = this.size
        // The new size counts the non-null values across the whole values array, plus one for the
        // new entry.
        val afterNum = values.count { it != null } + 1

        val newKeys = LongArray(afterNum)
        val newValues = arrayOfNulls<Any?>(afterNum)

        var dst = 0
        var lhs = 0
        if (afterNum > 1) {
            while (dst < afterNum && lhs < presentNum) {
                val lKey = keys[lhs]
                val lValue = values[lhs]

                // Copying stops at the first key greater than the new one, because that is where
                // the new entry belongs to keep the order.
                if (lKey > key) break
                else {
                    // non-null
                    if (lValue != null) {
                        newKeys[dst] = lKey
                        newValues[dst] = lValue
                        ++dst
                    }
                    ++lhs
                }
            }
            // Example: with keys [10, 20] and put(30), both keys are copied, lhs reaches 2, and 30
            // lands in slot 2.
            if (lhs == presentNum) {
                newKeys[afterNum - 1] = key
                newValues[afterNum - 1] = value
            } else {
                newKeys[dst] = key
                newValues[dst] = value
                ++dst

                // The remaining old entries follow the new one, skipping nulls, until the new
                // arrays are full.
                while (dst < afterNum) {
                    val lKey = keys[lhs]
                    val lValue = values[lhs]

                    // non-null
                    if (lValue != null) {
                        newKeys[dst] = lKey
                        newValues[dst] = lValue
                        ++dst
                    }
                    ++lhs
                }
            }
        } else {
            newKeys[0] = key
            newValues[0]= value
        }

        return LongObjectMap(afterNum, newKeys, newValues)
    }
}
