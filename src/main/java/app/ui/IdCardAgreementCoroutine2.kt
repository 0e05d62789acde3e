/*
 * While the activity is at least STARTED, sends each agreedToTermsAndConditions value to the SDK
 * abstraction as an agreement event; collection is cancelled below STARTED and starts again when
 * the activity returns to it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weltatro.bus.activities.idcard.IdCardAgreementActivity

suspend fun idCardAgreementCoroutine2(activity: IdCardAgreementActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // requestNumber must already be set when a value arrives, otherwise the non-null assertion
        // throws a NullPointerException.
        activity.agreedToTermsAndConditions.collect { agreed ->
            activity.sdkAbstraction.dispatch(
                event = AgreedToTermsAndConditionsEvent(
                    agree = agreed,
                    requestNumber = activity.requestNumber!!,
                    onErrorTitleId = com.weltatro.bus.common.R.string.signActivityLoadingError
                )
            )
        }
    }
}
