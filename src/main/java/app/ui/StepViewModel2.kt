package app.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.launch

abstract class StepViewModel2(
    application: Application,
) : BaseViewModel(application) {
    val app: Application = application
    private val appData: Account? = (application as? BankIDApplication)?.account()

    private val _scanState: StateHolder20<ScanState> = stateOf(ScanState.IDLE)
    val scanState: ValueSource5<ScanState> = _scanState

    private val _geoResult: StateHolder20<GeoResult?> = stateOf(null)
    val geoResult: ValueSource5<GeoResult?> = _geoResult

    override fun onCleared() {
        super.onCleared()
        _geoResult.value?.stepContainer?.step?.also {
            it.cancel()
            it.release()
        }
    }

    fun startGeolocation(data: Geolocation) {
        viewModelScope.launch(block = GeolocationStepContinuation(this, data))
    }

    fun startStepContinuation() {
        viewModelScope.launch(block = StepContinuation(this))
    }

    fun startScanMrtd() {
        viewModelScope.launch(block = ScanMrtdStep(this))
    }

    fun clearGeolocation() {
        _geoResult.value = null
    }

    fun getChallengeMode(): ChallengeMode {
        val step = currentStep()
        return (step as? DispatchTarget3)?.holder ?: ChallengeMode.NONE
    }

    // First available step from the account, in order of preference
    private fun currentStep(): Step? {
        val account = getApplication<BankIDApplication>().account()
        return account.primaryId ?: account.secondaryId ?: account.tertiaryId
    }
}
