/*
 * Keeps the element class of an enum array so its constants can be returned as an entries list,
 * with every request routed through a selector.
 */
package app.ui

import java.io.Serializable

internal class EnumSerializer<E : Enum<E>>(values: Array<E>) : Serializable {
    /**
     * The array's component type yields the enum class even when the array is empty.
     */
    val enumClass: Class<E> = values.javaClass.componentType!! as Class<E>

    private fun select(selector: Int, vararg args: Any?): Any? {
        // Only a remainder of 3 produces the entries; any other remainder gives null.
        return when (selector % (0x866613CD.toInt() xor SlotStore.slot19())) {
            3 -> EnumLists.entriesOf(enumClass.enumConstants)
            else -> null
        }
    }

    private fun resolveEntries(): Any? {
        return select(53147)
    }

    fun invokeMember(selector: Int, vararg args: Any?): Any? {
        return select(selector, *args)
    }

    companion object {
        const val serialVersionUID: Long = 0
    }

}
