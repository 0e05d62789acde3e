/*
 * Describes a result by whether it failed and by a non-null Throwable cause.
 */
package app.ui

interface Outcome {
    fun isFailure(): Boolean

    fun cause(): Throwable
}
