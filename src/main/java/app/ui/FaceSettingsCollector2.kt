/*
 * Suspends while it collects the activity's view-model step flow, passing each emitted step to
 * FaceSettingsHandler.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity

internal suspend fun FaceSettingsCollector(activity: FaceSettingsActivity) {
    FaceSettingsActivity.getViewModelFor(activity).stepFlow().collect(FaceSettingsHandler(activity))
}
