/*
 * Contract for sources that expose a size, a count and an index lookup by KeyProvider3;
 * defaultValue is null unless an implementation overrides it.
 */
package app.ui

interface StateSource {
    fun defaultValue(): Any? {
        return null
    }

    fun sizeOf(): Int

    fun indexOf(provider: KeyProvider3): Int

    fun countOf(): Int
}
