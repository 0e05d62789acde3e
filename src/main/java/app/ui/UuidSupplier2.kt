package app.ui

import java.util.UUID
import kotlin.jvm.internal.Lambda

internal object UuidSupplier2 : Lambda<UUID>(0), Function0<UUID> {
    override fun invoke(): UUID = UUID.randomUUID()
}
