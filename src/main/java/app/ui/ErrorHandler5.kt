/*
 * Failure callback that hands each throwable to a wrapped handler function; its text form names
 * that handler and this object's address.
 */
package app.ui

class ErrorHandler5(
    private val handler: (Throwable) -> Unit
) : FailableContinuation {
    override fun onFailure(throwable: Throwable) {
        handler(throwable)
    }

    override fun toString(): String {
        // The prefix text is produced at runtime by CacheUtils.decodeWithOffset from seed-derived
        // values rather than held as a literal.
        val sb = StringBuilder().append(
            CacheUtils.decodeWithOffset(
                "",
                (SeedGenerator.seed() xor 0xffffc599.toInt()).toShort(),
                (SeedGenerator.seed() xor 0xffffccec.toInt()).toShort()
            )
        )
        val objectDescriptionsVar = ObjectDescriptions
        // The result is the prefix, then the handler description, '@', this object's address, and
        // a closing ']'.
        sb.append(objectDescriptionsVar.toDisplayString(handler)).append('@')
        sb.append(objectDescriptionsVar.toAddressString(this)).append(']')
        return sb.toString()
    }

}
