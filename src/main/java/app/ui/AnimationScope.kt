/*
 * Declares an animation scope: animate2 returns a handle, with scale, duration and end delay
 * defaulted, while runAnimation suspends to run an intent.
 */
package app.ui

public interface AnimationScope {
  public fun animate2(
      animationIntent: AnimationIntent? = null,
      scaleFactor: AnimationScale = AnimationScale.default(),
      duration: Int = DurationDefaults.standard(),
      endDelayMillis: Int = EndDelayDefaults.standard(),
  ): AnimationHandle<Any>

  public suspend fun runAnimation(animationIntent: AnimationIntent)
}
