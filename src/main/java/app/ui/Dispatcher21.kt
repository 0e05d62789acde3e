/*
 * A contract that turns a value and a request into a result, plus a call entry point chosen by an
 * integer selector.
 */
package app.ui

interface Dispatcher21<T, D> {
    fun dispatch(value: T, invokeRequest: InvokeRequest<*>): D
    fun call(selector: Int, vararg args: Any?): Any?
}
