/*
 * Holds a serializable array of contexts.
 */
package app.ui

import java.io.Serializable

class ModifierChain(
    val elements: Array<KeyedContext>,
) : Serializable {

    /**
     * Folds the elements left to right onto an empty context, so an empty array yields that empty
     * context.
     */
    private fun combine(): Any {
        var acc: KeyedContext = EmptyContext3.instance
        for (element in elements) {
            acc = acc.combinedWith(element)
        }
        return acc
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
