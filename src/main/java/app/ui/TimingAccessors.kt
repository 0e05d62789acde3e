/*
 * Reads start, end and duration in milliseconds from TimingValues on each call and caches nothing.
 */
package app.ui

class TimingAccessors() {
    constructor(marker: ConstructorMarker?) : this()

    fun startMillis(): Long = TimingValues.readStartMillis()
    fun endMillis(): Long = TimingValues.readEndMillis()
    fun durationMillis(): Long = TimingValues.readDurationMillis()
}
