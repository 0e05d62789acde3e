package app.ui

import java.util.UUID

/** What a read of a characteristic by [GattClient] gives: its bytes, or nothing. */
sealed interface ReadResult

/** The read failed, or answered for another characteristic. */
object EmptyReadResult : ReadResult

/** The [bytes] read from characteristic [uuid]. */
open class IdentifiedPayload(val uuid: UUID, val bytes: ByteArray) : ReadResult
