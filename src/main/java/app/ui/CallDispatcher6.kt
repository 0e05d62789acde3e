/*
 * Sends a transaction batch as a suspending call, with timeoutMs defaulting to zero.
 */
package app.ui

interface CallDispatcher6 {
    suspend fun sendBatch(batch: TransactionBatch, timeoutMs: Long = 0L): SuspendingStep
}
