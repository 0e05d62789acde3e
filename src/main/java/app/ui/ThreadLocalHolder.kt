/*
 * A data class holds one ThreadLocal and serves as a context key. Equality and hashing follow that
 * ThreadLocal.
 */
package app.ui

data class ThreadLocalHolder(private val local: ThreadLocal<*>) : ContextKey<LocalValueElement<*>> {

    /**
     * Joins a decoded prefix, the ThreadLocal's own text and a closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(
            KeyedDecoder.decode(
                "",
                (CipherKey.value() xor 0x3349).toShort(),
                (CipherKey.value() xor 0x3704).toShort(),
            ),
        ).append(local).append(')').toString()
}
