package app.ui

import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity

/**
 * Suspend body that collects the activity's result flow into a
 * [SelfieResultCallback]. Collecting is not expected to return.
 */
class SelfieResultCollector(private val activity: SelfieValidationResultActivity) {

    suspend fun collectResults() {
        val vm = SelfieValidationResultActivity.viewModelFor(activity)
        val flow: Flow<SelfieResultState> = vm.resultFlow()
        flow.collect(SelfieResultCallback(activity))
        throw UnreachableException()
    }
}
