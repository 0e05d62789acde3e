package app.ui

/** How a [PackageInfoProvider3] request is asked: STANDARD shows its rationale once, then asks the system. */
enum class RequestKind(val source: PermissionSource) { STANDARD(PermissionSource.REQUEST) }
