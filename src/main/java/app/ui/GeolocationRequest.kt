/*
 * Steps the view model from READY through RUNNING to DONE, handing the geolocation to a cancel
 * call between.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

class GeolocationRequest(
    private val stateHolder: StepViewModel,
    private val geolocation: Geolocation
) {
    suspend fun request() {
        if (!(stateHolder.mutableState.value == StepState.READY)) return
        stateHolder.mutableState.value = StepState.RUNNING
        val disposable = stateHolder.account?.disposable
        // The disposable wins; cancelledState is the fallback, and a null account still ends DONE.
        if (disposable != null) {
            disposable.cancel(geolocation)
        } else {
            stateHolder.account?.cancelledState?.cancel(geolocation)
        }
        stateHolder.mutableState.value = StepState.DONE
    }

}
