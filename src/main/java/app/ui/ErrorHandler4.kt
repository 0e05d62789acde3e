/*
 * On any throwable, it ignores the error and dispatches the stored flow collector through the
 * host's value.
 */
package app.ui

class ErrorHandler4(private val host: Host, private val flow: FlowCollector2) : LambdaBase<Unit>(1), SingleArgFunction<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Host.getValue(this@ErrorHandler4.host).dispatch(this@ErrorHandler4.flow)
    }
}
