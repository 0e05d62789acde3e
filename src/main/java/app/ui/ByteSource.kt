package app.ui

import kotlinx.coroutines.flow.Flow

/** A connected GATT device as the transfer talks to it ([GattClient]); a timeout of 0 waits without end. */
interface ByteSource {
    fun close()

    /** Writes [bs] to characteristic [id]; true when the device took it. */
    suspend fun write(id: UuidPair, bs: ByteArray, timeoutMs: Long = 0L): Boolean

    /** Discovers the device's services, one batch each. */
    fun batches(): Flow<TransactionBatch>

    /** Negotiates the MTU; gives the payload bytes a write may carry. */
    suspend fun requestMtu(timeoutMs: Long = 0L): Int

    suspend fun read(id: UuidPair): ReadResult
}
