/*
 * Pairs a LongReducer with a scope holder; DEFAULT_KEY is 0.
 */
package app.ui

class StateHolder24(
    val reducer: LongReducer,
    val scopeHolder: CoroutineScopeHolder2
) : Constants5 {

    companion object {
        const val DEFAULT_KEY = 0
    }
}
