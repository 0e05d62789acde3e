/*
 * Single-argument predicate object that ignores its argument and always returns true.
 */
package app.ui

public object AlwaysTrue3 : LambdaBase(1), SingleArgFunction<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = true
}
