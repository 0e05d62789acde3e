/*
 * Exposes context, readiness and holder accessors, each routed through one private dispatch keyed
 * by an integer slot. dispatch picks its branch by the slot modulo a value derived from
 * Constants.slot1(). Remainders other than 1 to 4 return null, and a null result makes the
 * non-null casts in context() and isReady() throw.
 */
package app.ui

import android.content.Context
import android.os.Build

object ContextHolder {

    private fun dispatch(slot: Int, vararg args: Any?): Any? {
        val constant = 0x866613cd.toInt() xor Constants.slot1()
        when (slot % constant) {
            1 -> {
                ContextInitializer.INSTANCE.ensureInitialized()
                // Runs the initializer first and prefers the SocketPlatform instance, falling back
                // to the legacy TLS one. When both are null it throws, with the SDK level in the
                // message.
                val instance = SocketPlatform.INSTANCE.instance()
                    ?: AndroidTlsPlatform.INSTANCE.legacyTls()
                    ?: throw IllegalStateException(
                        StringHelper.concatIntBetween(
                            FieldNameDecoder.decryptString("", (SeedSource2.seed() xor 0xffffc9dc.toInt()).toShort()),
                            Build.VERSION.SDK_INT
                        )
                    )
                return instance
            }
            2 -> {
                val holder = LogHolder.INSTANCE.current() as? Item3
                return holder?.value()
            }
            3 -> {
                return true
            }
            4 -> {
                // Needs the Context as the first argument, and the holder only receives it when
                // the current LogHolder value is an Item3.
                val context = args[0] as Context
                val holder = LogHolder.INSTANCE.current() as? Item3
                holder?.apply(context)
                return null
            }
            else -> return null
        }
    }

    fun dispatchOrNull(slot: Int, vararg args: Any?): Any? = dispatch(slot, *args)

    fun context(): Context {
        return dispatch(617801) as Context
    }

    fun isReady(): Boolean {
        return dispatch(305581) as Boolean
    }

    fun setContext(context: Context) {
        dispatch(385298, context)
    }

    fun holder(): LogHolder? {
        return dispatch(637729) as LogHolder?
    }
}
