/*
 * Routes its public calls through dispatch, which picks a branch from the call code taken modulo a
 * value derived from SlotStore.mask(); every branch returns null or false.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

object ReflectionFacade {
    @JvmStatic
    fun dispatch(i: Int, vararg objArr: Any?): Any? {
        when (i % (SlotStore.mask() xor 0x866613CD.toInt())) {
            5 -> return null
            8 -> return null
            6 -> {
                // Branches 6 and 7 only check that the first argument is a SerialDescriptor,
                // throwing ClassCastException otherwise, and then answer false.
                val descriptor = objArr[0] as SerialDescriptor
                return false
            }
            7 -> {
                val descriptor = objArr[0] as SerialDescriptor
                return false
            }
            3 -> return null
            4 -> return null
            2 -> return null
            else -> return null
        }
    }

    @JvmStatic
    fun annotationsOf(descriptor: SerialDescriptor): List<Annotation> {
        // Ignores the descriptor and returns the list DefaultIds supplies.
        return DefaultIds.emptyAnnotations()
    }

    @JvmStatic
    fun isEnabled(descriptor: SerialDescriptor): Boolean {
        // This cast needs the code to land on branch 6 or 7; any other branch returns null and the
        // cast throws.
        return dispatch(418516, descriptor) as Boolean
    }

    @JvmStatic
    @ExperimentalSerializationApi
    fun flush() {
        dispatch(99649)
    }

    @JvmStatic
    @ExperimentalSerializationApi
    fun prime() {
        dispatch(132863)
    }

    @JvmStatic
    @ExperimentalSerializationApi
    fun release() {
        dispatch(471658)
    }

    @JvmStatic
    @ExperimentalSerializationApi
    fun resetState() {
        dispatch(564663)
    }

    @JvmStatic
    @ExperimentalSerializationApi
    fun warmUp() {
        dispatch(106290)
    }

    @JvmStatic
    fun isInline(descriptor: SerialDescriptor): Boolean {
        return dispatch(338799, descriptor) as Boolean
    }
}
