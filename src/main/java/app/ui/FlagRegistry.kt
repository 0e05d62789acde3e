/*
 * Accumulates per-key bit masks, and each add reports whether the new mask overlapped nothing
 * already stored.
 */
package app.ui

import java.util.HashMap

open class FlagRegistry {
    val flags: MutableMap<String, Int> = HashMap()

    open fun addFlags(key: String, flagMask: Int): Boolean {
        val existing = flags[key] ?: 0
        val changed = (existing and flagMask) != 0
        flags.put(key, flagMask or existing)
        // Example: with 0b0101 stored, adding 0b0100 keeps 0b0101 and returns false.
        return !changed
    }
}
