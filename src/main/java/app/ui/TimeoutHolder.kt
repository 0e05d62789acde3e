/*
 * Holder whose timeout() returns PlaybackController.startTime() unchanged.
 */
package app.ui

class TimeoutHolder() {

    constructor(marker: ConstructorMarker?) : this()

    fun timeout(): Long {
        return PlaybackController.startTime()
    }
}
