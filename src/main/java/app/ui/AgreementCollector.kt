/*
 * Collects the activity's view-model event flow, handing each event to an AgreementStepHandler for
 * that activity.
 */
package app.ui

import com.weltatro.bus.activities.idcard.IdCardAgreementActivity

class AgreementCollector(private val activity: IdCardAgreementActivity) {
    suspend fun collectEvents() {
        val flow = IdCardAgreementActivity.getViewModelOf(activity).events
        flow.collect(AgreementStepHandler(activity))
    }
}
