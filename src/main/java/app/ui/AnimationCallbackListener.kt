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
}
