/*
 * Declares a code-keyed variadic call and a dispatch that turns a set of batches into a Collector.
 */
package app.ui

internal interface EventDispatcher2 {

    fun call(code: Int, vararg args: Any): Any?

    fun dispatch(records: Set<TransactionBatch>): Collector

}
