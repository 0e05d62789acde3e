/*
 * Contract for producing a ReadableValue from a parameter scope, a suspend action and two
 * callbacks.
 */
package app.ui

interface LayoutMeasurer6 {
    fun create(bundle: ParamScope, currentPackage: SuspendAction16, coroutineScope: Function1<in ResolvedEntry, Unit>, dispatcher: Function1<in ParamScope, Any?>): ReadableValue
}
