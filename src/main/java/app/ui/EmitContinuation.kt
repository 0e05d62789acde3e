/*
 * Suspending function that returns its argument unchanged, doing nothing else.
 */
package app.ui

// Classes: EmitContinuation

@ClassTag
class EmitContinuation : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        return value
    }
}
