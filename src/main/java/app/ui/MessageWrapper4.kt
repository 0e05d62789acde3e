/*
 * Wraps an Android Message in a SecurityCodeChallenge from MessageWrapperFactory2 and caches its
 * index and key at construction; every public member routes a fixed op code through select.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.annotations.OpenForTesting

@OpenForTesting
class MessageWrapper4(message: Message) {
    private val challengeValue: SecurityCodeChallenge = MessageWrapperFactory2.create(message)
    private val indexValue: Int = challengeValue.index()
    private val messageKeyValue: String = challengeValue.key()

    val index: Int
        get() = select(2) as Int

    val messageKey: String
        get() = select(504_871) as String

    val challenge: SecurityCodeChallenge
        get() = select(318_865) as SecurityCodeChallenge

    fun clear() {
        select(378_655)
    }

    fun dispatch(op: Int, vararg args: Any?): Any? = select(op, *args)

    private fun select(op: Int, vararg args: Any?): Any? {
        // The op is reduced modulo a divisor derived from DispatchSeed.current(); remainders 1 to
        // 3 return cached values, 4 clears the challenge, and others give null.
        return when (op % (0x866613cd.toInt() xor DispatchSeed.current())) {
            1 -> challengeValue

            2 -> indexValue

            3 -> messageKeyValue

            4 -> {
                challengeValue.clear()
                null
            }

            else -> null
        }
    }

    companion object {
        const val LIMIT: Int = 8
    }
}
