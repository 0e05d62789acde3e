/*
 * Abstract hooks wrapping throwables by type and dispatching numbered calls.
 */
package app.ui

abstract class ExceptionMapper5 {
    abstract fun wrapperFor(type: Class<out Throwable>): (Throwable) -> Throwable
    abstract fun dispatch(cls: Int, vararg args: Any?): Any?
}
