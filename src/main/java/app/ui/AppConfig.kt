/*
 * Groups configuration values into one Kotlin data class with read-only properties, so equals,
 * hashCode, toString and copy cover all 21 constructor fields.
 */
package app.ui

/**
 * Parameter order sets destructuring order: component1 is id and component21 is offset.
 */
data class AppConfig(
    val id: Long,
    val version: Long,
    val timestamp: Long,
    val maxSize: Long,
    val sessionId: Long,
    val lastModified: Long,
    val region: Region,
    val secondaryHost: Octuple,
    val primaryRoute: LongTriple3,
    val route: Route,
    val label: Label,
    val storagePath: Range3,
    val credentials: LongTripleAlt,
    val retryPolicy: LongQuintuple,
    val headers: LongTriple,
    val extras: Extras,
    val kind: Kind,
    val record: ValueRecord,
    val metadata: LongSextet,
    val networkPolicy: Listener3,
    val offset: PackedOffset4
)
