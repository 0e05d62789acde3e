/*
 * Precondition helpers that throw IllegalArgumentException, IllegalStateException or
 * IndexOutOfBoundsException. The lazy variants run the message lambda only when the check fails.
 */
package app.ui

fun illegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * A failed condition here throws IllegalStateException, not IllegalArgumentException.
 */
inline fun requireLazy(condition: Boolean, message: ValueProducer<String>) {
    if (!condition) {
        val detail = message()
        failState(detail)
    }
}

fun failIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * A failed condition here throws IllegalArgumentException through illegalArgument.
 */
inline fun requireLazyIllegal(condition: Boolean, message: ValueProducer<String>) {
    if (condition) return
    val detail = message()
    illegalArgument(detail)
}

/**
 * Declared as returning Unit although it always throws, so callers cannot rely on it to end their
 * control flow.
 */
fun failState(message: String) {
    throw IllegalStateException(message)
}

fun failIndex(message: String) {
    throw IndexOutOfBoundsException(message)
}

inline fun <T : Any> requireNotNullLazy(value: T?, message: ValueProducer<String>): T {
    if (value != null) {
        return value
    }
    val detail = message()
    // failIllegalState returns Nothing, which lets the function end without a return after the
    // null case.
    failIllegalState(detail)
}

inline fun requireFlag(condition: Boolean) {
    if (condition) return
    val detail = DigestHelper.decode(
        "",
        (Constants.mask() xor 0x448f).toShort(),
        (Constants.mask() xor 0x1431).toShort()
    )
    failState(detail)
}

inline fun <T : Any> requireNotNullSimple(value: T?): T {
    if (value != null) {
        return value
    }
    val detail = RuntimeChecks.decodeString(
        "",
        (RandomSource2.mask() xor 0x78d5).toShort(),
        (RandomSource2.mask() xor 0x3cf3).toShort()
    )
    failIllegalState(detail)
}
