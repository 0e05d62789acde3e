/*
 * Suspends while repeatOnLifecycle runs FaceSettingsCoroutine2 for this activity at the Start
 * state.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity

suspend fun FaceSettingsActivity.faceSettingsCoroutine() {
    repeatOnLifecycle(this, RepeatOnLifecycleStart.Start, FaceSettingsCoroutine2(this, null))
}
