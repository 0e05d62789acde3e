/*
 * Holds a batch id and its UUID pairs; dispatch and serviceUuid both go through select, which
 * yields batchId only in remainder branch 2.
 */
package app.ui

import java.util.UUID

class TransactionBatch(
    private val batchId: UUID,
    val pairs: List<UuidPair>
    ) {
    private fun select(i: Int, vararg os: Any?): Any? {
        return when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
            2 -> batchId
            else -> null
        }
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = select(i, *os)

    val serviceUuid: UUID
        get() = select(245793) as UUID
}
