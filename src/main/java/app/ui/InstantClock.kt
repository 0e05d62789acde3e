/*
 * Supplies the current time from java.time.Instant, converted to Timestamp.
 */
package app.ui

class InstantClock : ClockSource2 {
    
    override fun now(): Timestamp = java.time.Instant.now().toKotlinInstant()
}
