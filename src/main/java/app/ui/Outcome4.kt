/*
 * Implements Outcome as a plain holder for a success flag and an optional failure.
 */
package app.ui

internal class Outcome4(
    override val isOk: Boolean,
    override val failure: Throwable?,
) : Outcome
