package app.ui

import com.weltatro.bus.location.Geolocation

class LocationRequestCoroutine(
    private val viewModel: BankIdViewModel3,
    private val geolocation: Geolocation) {

    suspend fun run() {
        when (viewModel.finishedLiveData.value) {
            LoadStatus.READY -> {
                viewModel.finishedLiveData.value = LoadStatus.LOADING
                viewModel.session?.getDisposable()?.cancel(geolocation)
                viewModel.finishedLiveData.value = LoadStatus.IDLE
            }

            else -> {}
        }
    }
}
