/*
 * Provides check and require helpers, which throw IllegalStateException and
 * IllegalArgumentException, and build the message only when the condition fails.
 */
package app.ui

inline fun check(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        val message = lazyMessage()
        message.failState()
    }
}

fun String.failArgument() {
    val message = this
    throw IllegalArgumentException(message)
}

inline fun require(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        val message = lazyMessage()
        message.failArgument()
    }
}

fun String.failState() {
    val message = this
    throw IllegalStateException(message)
}

/**
 * Without a message, a failure uses a fixed decoded text.
 */
inline fun check(condition: Boolean) {
    if (!condition) {
        TextDecoder.decode("", (CheckKeySeed.seed() xor 0xfffff6b0.toInt()).toShort()).failState()
    }
}
