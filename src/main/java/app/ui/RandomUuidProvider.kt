/*
 * Supplies a new random UUID from UUID.randomUUID on each call.
 */
package app.ui

import java.util.UUID

object RandomUuidProvider : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
