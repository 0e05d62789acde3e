/*
 * Runs as a suspendable task. It marks the requester as locating, fetches a location at the chosen
 * precision and marks it located. It then sends the location with the keys through the host's
 * session and closes the host.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

// Fetches the current location and hands it to the host's session
class GetLocationContinuation(
    private val requester: LocationRequester,
    private val precise: Boolean,
    private val keys: Array<String>,
    private val continuous: Boolean
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        requester.setStatus(RequestStatus.LOCATING)
        val geolocation: Geolocation = requester.fetchLocation(precise)
        requester.setStatus(RequestStatus.LOCATED)
        val session = requester.host?.session
        if (session != null) {
            session.sender.sendLocation(keys, geolocation, continuous)
            requester.host!!.setPending(null)
            requester.host!!.close()
            return
        }
        // Without a session, the pending state is still cleared before the failure is thrown.
        requester.host?.setPending(null)
        throw IllegalStateException()
    }
}
