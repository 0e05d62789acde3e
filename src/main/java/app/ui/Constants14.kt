/*
 * Shared integer constants, token keys and flags, plus two helpers: one boxes a CryptoToken in a
 * ThreadKeyHolder, and the other takes it back out.
 */
package app.ui

object Constants14 {
    const val ZERO = 0
    const val ONE = 1
    const val TWO = 2
    const val FOUR = 4
    const val MINUS_ONE = -1
    const val SINGLE = 1

    val keyOne = NamedToken("")
    val keyTwo = NamedToken("")
    val keyThree = NamedToken("")
    val keyFour = NamedToken("")
    val keyFive = NamedToken("")

    val enabled = Flag(false)
    val disabled = Flag(true)

    fun wrapValue(value: Any?): Any? =
        if (value is CryptoToken) ThreadKeyHolder(value) else value

    fun unwrapValue(value: Any?): Any? {
        val holder = value as? ThreadKeyHolder
        if (holder != null) {
            val token = holder.token
            // A holder whose token is null is returned as the holder itself, not unwrapped.
            if (token != null) {
                return token
            }
        }
        return value
    }
}
