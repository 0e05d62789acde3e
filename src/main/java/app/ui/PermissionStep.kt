package app.ui

/**
 * What a permission host is made for: asking whether the system may still be asked (RATIONALE_CHECK: not while a
 * refusal is kept), or the request itself (REQUEST: its rationale dialog shows once).
 */
enum class PermissionStep(@JvmField val source: PermissionSource) {
    RATIONALE_CHECK(PermissionSource.PROMPT),
    REQUEST(PermissionSource.REQUEST),
}
