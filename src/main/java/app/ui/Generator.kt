/*
 * Abstract key-based contract: indexed vararg dispatch, per-key continuation arrays and key
 * validity checks.
 */
package app.ui

internal abstract class Generator<F>  {
    abstract fun dispatch(i: Int, vararg args: Any?): Any?

    abstract fun getContinuations(key: F): Array<Continuation2<Unit>>
    abstract fun isValid(key:F): Boolean

}
