package app.ui

// Small helpers that throw IllegalStateException or IllegalArgumentException,
// either unconditionally or after checking a condition or a null value.

/** Unconditionally throw an IllegalStateException. */
fun failState(message: String): Nothing = throw IllegalStateException(message)

/** Unconditionally throw an IllegalArgumentException. */
fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)

/** Return a non-null value or throw an IllegalStateException with the given message. */
inline fun <T : Any> checkNotNullOr(value: T?, message: () -> String): T {
    if (value == null) failMissing(message())
    return value
}

inline fun requireState(condition: Boolean, message: () -> String) {
    if (!condition) failState(message())
}

inline fun requireArgument(condition: Boolean, message: () -> String) {
    if (!condition) failArgument(message())
}

fun failMissing(message: String): Nothing = throw IllegalStateException(message)
