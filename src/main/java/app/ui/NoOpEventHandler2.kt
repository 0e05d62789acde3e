/*
 * Shared event handler that accepts a scope, does nothing and returns Unit; callers use the single
 * INSTANCE.
 */
package app.ui

@CompiledInfo
class NoOpEventHandler2 : LambdaBase(1), Function1<Any?, Any?> {

    fun handle(scope: EventHandlerScope?) {}

    override fun invoke(o: Any?): Any? {
        handle(o as EventHandlerScope?)
        return Unit.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpEventHandler2()
    }
}
