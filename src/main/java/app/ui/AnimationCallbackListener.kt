/*
 * Declares the callbacks one screen implements: animation lifecycle and state hooks, transition
 * and native message handlers, and the screen actions its sign flow drives, from starting on a
 * challenge event through notices, progress, PIN entry and confirmation to finishing with an
 * outcome and code.
 */
package app.ui

public interface AnimationCallbackListener {
  public fun isIdleAvailable(animationCallback: Any)

  public fun playAnimation()

  public fun stopAnimation()

  public fun endAnimation(timeDelta: Int)

  public fun addAnimatorListener(animationAvailable: Boolean)

  public fun removeAnimatorListener(metaData: NativeHandle)

  public fun onAnimationUpdate()

  public fun updateAnimatorState()

  public fun onAnimatorMessage(message: NativeMessage)

  public fun resetAnimation()

  public fun onTransitionChanged(action: ActionKind2, key: Int)

  // What the sign screen's flow (SignFlowController) asks of its screen.
  public fun onStart(event: ChallengeEvent)

  public fun showNotice(notice: Notice)

  /** Ends the signing with [outcome]; [code] says why. */
  public fun finish(outcome: SignOutcome.Result, code: Int)

  public fun setRetries(retries: Int)

  public fun setBusy(busy: Boolean)

  public fun showProgress()

  public fun showPinEntry()

  public fun showConfirmation()

  public fun hideKeyboard()

  public fun showStep(step: Any?)
}
