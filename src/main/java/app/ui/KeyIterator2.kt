/*
 * Walks a flat array two slots per step and returns the first slot of each pair.
 */
package app.ui

private class KeyIterator2<K, V> : ArrayMapIterator<K, V, K>() {
    override fun next(): K {
        hasNextEntry().require()
        // Starting at index 0, next returns array[0] and leaves index at 2, so the odd slots are
        // never returned.
        index += 2
        return array[index - 2] as K
    }
}
