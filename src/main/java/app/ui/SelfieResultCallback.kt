/*
 * Flow collector for the selfie validation result activity: each emitted value is cast to
 * GeoResult?, and only StepContainer results have their data shown.
 */
package app.ui

import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity

class SelfieResultCallback<T>(
    val activity: SelfieValidationResultActivity,
) : Handler4<T> {
    override suspend fun emit(value: T) {
        onResult(value as GeoResult?)
    }

    suspend fun onResult(result: GeoResult?) {
        if (result != null && result is StepContainer) {
            SelfieValidationResultActivity.showResult(activity, result.data)
        }
    }
}
