/*
 * Wraps an Android Message in an OrderChallenge through a dispatcher that branches on the selector
 * modulo a runtime-seeded value. Any remainder other than 3 returns null.
 */
package app.ui

import android.os.Message

object MessageWrapper3 {
    @JvmField
    val BASE_CODE = 0

    // Selects the wrapping branch from a key computed at runtime.
    @JvmStatic
    fun dispatchWrap(selector: Int, vararg args: Any?): Any? {
        when (selector % (0x866613cd.toInt() xor SwitchSeed.nextSeed())) {
            3 -> {
                val message = args[0] as Message
                return OrderChallenge(message)
            }
            else -> return null
        }
    }

    @JvmStatic
    fun wrap(message: Message): OrderChallenge? = dispatchWrap(232508, message) as OrderChallenge?
}
