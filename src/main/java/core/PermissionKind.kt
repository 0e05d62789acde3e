package core

import app.ui.PermissionSource

/**
 * What a Bluetooth permission host is made for: BLUETOOTH asks whether the system may still be asked (not while a
 * refusal is kept), BLUETOOTH_CONNECT is the request itself (its rationale dialog shows once).
 */
enum class PermissionKind(@JvmField val source: PermissionSource) {
    BLUETOOTH(PermissionSource.PROMPT),
    BLUETOOTH_CONNECT(PermissionSource.REQUEST),
}
