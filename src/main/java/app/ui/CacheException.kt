/*
 * Unchecked exception carrying an optional message and an optional underlying cause.
 */
package app.ui

class CacheException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
