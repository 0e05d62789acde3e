/*
 * Fills ContextHolder with a Context obtained through reflection: ensureInitialized and dispatch
 * both route to invokeInternal, which acts only when id modulo a value derived from
 * SlotStore.slot1() selects case 1, and returns null for every other id. In that case, if
 * ContextHolder has no context yet, a no-argument method named by ReflectionUtils2.decodeName with
 * two RandomSource2 seeds is invoked on the given context and its result stored.
 */
package app.ui

import android.content.Context
import java.lang.reflect.InvocationTargetException

object ReflectiveInitializer {
    @JvmField
    val tag: String = ""

    @Throws(Throwable::class)
    fun ensureInitialized(context: Context) {
        invokeInternal(46502, context)
    }

    private fun invokeInternal(id: Int, vararg args: Any?): Any? {
        when (id % (SlotStore.slot1() xor 0x866613cdu.toInt())) {
            1 -> {
                val ctx = args[0] as Context
                if (ContextHolder.getContext() == null) {
                    val clazz = Class.forName("")
                    val firstSeed = RandomSource2.next()
                    val secondSeed = RandomSource2.next()
                    val method = clazz.getMethod(
                        ReflectionUtils2.decodeName(
                            "",
                            (firstSeed xor 0xFFFFED0Du.toInt()).toShort(),
                            (secondSeed xor 0xFFFFC5B1u.toInt()).toShort()
                        )
                    )
                    try {
                        method.isAccessible = true
                        val ret = method.invoke(ctx)
                        ContextHolder.setContext(ret as Context)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the invoked method's own exception instead of the reflection
                        // wrapper.
                        throw e.cause!!
                    }
                }
                return null
            }
            else -> return null
        }
    }

    @Throws(Throwable::class)
    fun dispatch(id: Int, vararg args: Any?): Any? {
        return invokeInternal(id, *args)
    }
}
