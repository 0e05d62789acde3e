/*
 * Casts its argument to ClearableState and clears it; any other argument throws.
 */
package app.ui

object ClearAction5 : LambdaBase(1), SingleArgFunction<Any?, Unit> {
    override fun invoke(o: Any?) {
        val clearableState = o as ClearableState
        clearableState.clearAll()
    }
}
