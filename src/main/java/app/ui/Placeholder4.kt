/*
 * Exposes Platform.create through the instance method emptyMap, and provides an empty static
 * placeholder function.
 */
package app.ui

class Placeholder4 {

    fun emptyMap(): Platform {
        return Platform.create()
    }

    companion object {
        @JvmStatic
        fun placeholder() {}
    }
}
