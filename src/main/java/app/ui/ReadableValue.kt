/*
 * Value provider whose value is never null, paired with a readiness check.
 */
package app.ui

internal interface ReadableValue : ValueProvider3<Any> {
    override val value: Any
    fun isReady(): Boolean
}
