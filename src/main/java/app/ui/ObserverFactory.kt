/*
 * Wraps a callback that takes a BisaIdentityObserver and a NativeHandle in an
 * IdentityObserverAdapter. create sends a code through dispatch, which builds the adapter only
 * when the remainder is 3 and otherwise returns null.
 */
package app.ui

import com.weltatro.cava.BisaIdentityObserver

object ObserverFactory {
    @JvmStatic
    fun create(callback: (BisaIdentityObserver, NativeHandle) -> Any?): BisaIdentityObserver? {
        return dispatch(425155, callback) as BisaIdentityObserver?
    }

    @JvmStatic
    fun dispatch(code: Int, vararg args: Any?): Any? {
        when (code % (0x866613cd.toInt() xor SeedGenerator.seedValue())) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = args[0] as (BisaIdentityObserver, NativeHandle) -> Any?
                return IdentityObserverAdapter(callback)
            }
        }
        return null
    }
}
