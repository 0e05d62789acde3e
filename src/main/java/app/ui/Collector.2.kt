/*
 * An Autofillable contract that adds a suspending wait yielding an AwaitResult and a generic
 * dispatch by method id.
 */
package app.ui

internal interface Collector : Autofillable {
    suspend fun awaitGattServer(): AwaitResult

    fun dispatch(methodId: Int, vararg args: Any?): Any?
}
