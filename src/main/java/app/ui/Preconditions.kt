/*
 * Precondition helpers that throw IllegalArgumentException, IllegalStateException or
 * IndexOutOfBoundsException. The require and check variants call a throwing helper only when a
 * condition is false or a value is null, so lazy messages are built only on failure.
 */
package app.ui

public fun failIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

public fun requireWithMessage(condition: Boolean, message: () -> String) {
    // A false condition throws IllegalStateException from failIllegalState, and the message lambda
    // runs only then.
    return if (!condition) failIllegalState(message()) else Unit
}

public fun failIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

public fun <T : Any> requireNotNullMessage(value: T?, lazyMessage: () -> String): T {
    // A null value throws IllegalArgumentException, and because failIllegalArgument returns
    // Nothing the result is typed as T.
    return value ?: failIllegalArgument(lazyMessage())
}

public fun failIllegalState(message: String) {
    throw IllegalStateException(message)
}

public fun requireWithMessageIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

public fun requireArgumentWithMessage(condition: Boolean, message: () -> String) {
    if (!condition) throwIllegalArgument(message())
}

public fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

public fun <T : Any> checkNotNullMessage(value: T?, lazyMessage: () -> String): T {
    return value ?: requireWithMessageIllegalState(lazyMessage())
}

public fun requireCondition(booleanValue: Boolean) {
    // On a false condition the message is decoded from a seed before failIllegalState throws.
    return if (!booleanValue) failIllegalState("".decodeLegacy((SeedSource.next() xor 0xffff9cbb.toInt()).toShort())) else Unit
}

/**
 * Throws an [IllegalStateException] if the [value] is null. Otherwise returns the not null value.
 */
public fun <T : Any> requireNonNullValue(value: T?): T {
    if (value != null) {
        return value
    }
    // Reached only with a null value, and the decoded message goes to
    // requireWithMessageIllegalState, which always throws.
    val seed = (SeedSource3.next() xor 0x5B04).toShort()
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        decoded[index] = codec.fromIndex(codec.toIndex(codePoint) - (seed.toInt() xor index))
        index++
    }
    requireWithMessageIllegalState(String(decoded, 0, index))
}
