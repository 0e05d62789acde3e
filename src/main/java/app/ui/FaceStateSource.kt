/*
 * Reads and updates face state: timestamps, range, filter, mode and an elapsed offset.
 */
package app.ui

interface FaceStateSource {
    fun last(): Long?
    fun timestamp(): Long?
    fun range(): IntProgressionRange
    fun filter(): ValueFilter
    fun update(timestamp: Long?, flag: Long?)
    fun mode(): Int
    fun elapsed(): Long
    fun updateOffset(offset: Long)
    fun setMode(mode: Int)
}
