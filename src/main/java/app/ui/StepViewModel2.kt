package app.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class StepViewModel2(
    application: Application,
) : BaseViewModel(application) {
    val app: Application = application
    private val appData: core.Session? = core.Session

    private val _scanState: MutableStateFlow<NavigationState> = mutableValueSource(NavigationState.IDLE)
    val scanState: ValueSource5<NavigationState> = _scanState

    private val _geoResult: MutableStateFlow<StepHolder6?> = mutableValueSource(null)
    val geoResult: ValueSource5<StepHolder6?> = _geoResult

    override fun onCleared() {
        super.onCleared()
        _geoResult.value?.step?.also {
            it.dispose()
            it.release()
        }
    }

    fun startGeolocation(data: Geolocation) {
        viewModelScope.launch { geolocationStep(data) }
    }

    fun startStepContinuation() {
        CoroutineLauncher.launch(viewModelScope, block = StepContinuation(this, null))
    }

    fun startScanMrtd() {
        CoroutineLauncher.launch(viewModelScope, block = ScanMrtdStep(this, null))
    }

    fun clearGeolocation() {
        _geoResult.value = null
    }

    fun getChallengeMode(): ChallengeMode {
        val step = currentStep()
        return (step as? MrtdSessionState)?.challengeMode ?: ChallengeMode.NONE
    }

    // First available step from the account, in order of preference
    internal fun currentStep(): Any? {
        val account = core.Session
        return account.selfieStep ?: account.mrtdStep ?: account.pendingAction
    }

    /** The flow that holds the step-up's steps (the coroutine blocks continue its failed step). */
    fun getAppData(): core.Session? = appData

    /** The state the step-up's blocks set (a step under way, the step-up cancelled). */
    internal fun setStatus(state: NavigationState) {
        _scanState.value = state
    }

    /** The step the step-up continued with, for the screen to open. */
    internal fun post(holder: StepHolder6) {
        _geoResult.value = holder
    }
}
