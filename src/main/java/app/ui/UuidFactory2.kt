/*
 * Producer that returns a new random UUID on every call.
 */
package app.ui

import java.util.UUID

internal object UuidFactory2 : LambdaBase<UUID>(0), ValueProducer<UUID> {
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
