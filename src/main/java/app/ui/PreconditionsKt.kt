package app.ui

/**
 * Returns [value] if it is not null, otherwise throws an [IllegalArgumentException]
 * with the result of calling [lazyMessage].
 */
internal inline fun <T : Any> requireNotNull(value: T?, lazyMessage: () -> String): T {
  if (value == null) {
    illegalArgumentError(lazyMessage())
  }
  return value
}

/**
 * Returns [value] if it is not null, otherwise throws an [IllegalStateException]
 * with the result of calling [lazyMessage].
 */
internal inline fun <T : Any> checkNotNull(value: T?, lazyMessage: () -> String): T {
  if (value == null) {
    illegalStateError(lazyMessage())
  }
  return value
}

/**
 * `require(value) {lazyMessage()} `.
 */
internal inline fun require(value: Boolean, lazyMessage: () -> String) {
  if (!value) {
    throwIllegalArgument(lazyMessage())
  }
}

/**
 * `check(value) {lazyMessage()}`.
 */
internal inline fun check(value: Boolean, lazyMessage: () -> String) {
  if (!value) {
    throwIllegalState(lazyMessage())
  }
}

/**
 * Throws an [IllegalArgumentException] with the given [message].
 */
@PublishedApi
internal fun illegalArgumentError(message: String): Nothing {
  throw IllegalArgumentException(message)
}

/**
 * Throws an [IllegalStateException] with the given [message].
 */
@PublishedApi
internal fun illegalStateError(message: String): Nothing {
  throw IllegalStateException(message)
}

/**
 * Throws an [IllegalArgumentException] with the given [message].
 */
@PublishedApi
internal fun throwIllegalArgument(message: String) {
  throw IllegalArgumentException(message)
}

/**
 * Throws an [IllegalStateException] with the given [message].
 */
@PublishedApi
internal fun throwIllegalState(message: String) {
  throw IllegalStateException(message)
}
