/*
 * Wraps a request, animation runner and completion function into a PredictiveBackCallback for back
 * gestures.
 */
package app.ui

import android.window.OnBackAnimationCallback

object BackCallbackFactory2 {
  @JvmStatic
  fun createBackCallback(
    callback: Function0<Unit>,
    runner: AnimationRunner<Float, Shape2>,
    request: Request2
  ): OnBackAnimationCallback {
    // The request is passed first and the callback last.
    return PredictiveBackCallback(request, runner, callback)
  }
}
