/*
 * Returns ticker.createScope() on each invocation, so every call asks the ticker afresh.
 */
package app.ui

class ProviderLambda3(val ticker: Ticker) : LambdaBase<CoroutineScope3>(0), Function0<CoroutineScope3> {

    override fun invoke(): CoroutineScope3 {
        return ticker.createScope()
    }
}
