/*
 * ReadableValue that holds any value and is flagged unless told otherwise.
 */
package app.ui

class ValueWithFlag(
    override val value: Any?,
    override val isFlagged: Boolean = true
) : ReadableValue
