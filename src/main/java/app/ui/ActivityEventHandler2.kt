/*
 * Collector that casts each emitted value to GeoResult? and forwards StepContainer results and
 * AuthEvent values to FaceTermsActivity's static handlers; null is ignored.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceTermsActivity

class ActivityEventHandler2<T>(
  val activity: FaceTermsActivity
) : Handler4<T> {
  override suspend fun emit(`value`: T) {
    handle(`value` as GeoResult?)
  }

  suspend fun handle(`value`: GeoResult?) {
    if (`value` != null) {
      if (value is StepContainer) {
        FaceTermsActivity.handleResult(activity, value.getResult())
      }
      if (value is AuthEvent) {
        FaceTermsActivity.handleAuthEvent(activity, value as AuthEvent)
      }
    }
  }
}
