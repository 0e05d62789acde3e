/*
 * Pairs a UUID with a byte array by passing both to the IdentifiedPayload constructor.
 */
package app.ui

import java.util.UUID

class UuidKey(uuid: UUID, bytes: ByteArray) : IdentifiedPayload(uuid, bytes)
