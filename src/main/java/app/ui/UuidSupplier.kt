/*
 * Each call returns a fresh random UUID in its standard string form.
 */
package app.ui

import java.util.UUID

internal object UuidSupplier : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
