/*
 * dispatchFirst and dispatchSecond each pass a fixed selector to call and discard its result. call
 * reduces the selector modulo a value derived from SlotStore and ignores args.
 */
package app.ui

object CallDispatcher {
    @JvmStatic
    fun dispatchFirst() {
        call(458368)
    }

    @JvmStatic
    fun dispatchSecond() {
        call(292294)
    }

    // Every selector resolves to null.
    @JvmStatic
    fun call(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613CD.toInt() xor SlotStore.mask())) {
            1, 2 -> null
            else -> null
        }
    }
}
