/*
 * Holds a set of HTTP status code constants, covering the 1xx informational range, two redirects
 * and 421.
 */
package app.ui

object Codes {
    const val CONTINUE = 100
    const val SWITCHING_PROTOCOLS = 101
    const val PROCESSING = 102
    const val EARLY_HINTS = 103
    const val TEMPORARY_REDIRECT = 307
    const val PERMANENT_REDIRECT = 308
    const val MISDIRECTED_REQUEST = 421
}
