/*
 * Signs a consent for a location through the store's account and mirrors the run in the store: the
 * loading flag brackets the call, and the outcome lands in resultState.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

class ConsentSignJob(
    private val consentStore: GeolocationViewModel,
    private val geolocation: Geolocation,
    private val consentText: String,
) {

    suspend operator fun invoke() {
        consentStore.loadingState.value = true
        val account = consentStore.account()

        // With no account or no step context the safe-call chain yields null, and null is what
        // resultState then receives.
        val result = account?.stepContext()?.signConsent(geolocation, consentText)

        consentStore.loadingState.value = false
        consentStore.resultState.value = result
    }
}
