/*
 * Cancels the current account's session using its geolocation as the reference, with Loading set
 * before and Loaded set after.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

internal class LocationFetchCoroutine4(
    private val viewModel: AccountViewModel
) {
    internal suspend fun fetch() {
        // Falls back to NO_LOCATION when there is no current account.
        val geolocation = viewModel.currentAccount()?.geolocation() ?: Geolocation.NO_LOCATION
        viewModel._state.value = LoadState.Loading
        // Skipped when there is no account or session, but the state still ends as Loaded.
        viewModel.currentAccount()?.session()?.cancel(
            reference = geolocation
        )
        viewModel._state.value = LoadState.Loaded
    }
}
