/*
 * Builds keyframes for values of T: each value is placed at an integer time or at a fraction of
 * the duration and is stored in the inherited entries map.
 */
package app.ui

import kotlin.ReplaceWith

class KeyframeBuilder<T> : AbstractCache<T, Keyframe<T>>() {

  @Deprecated(
    "Use version that returns an instance of the entity so it can be re-used in other keyframe builders.",
    ReplaceWith("this using easing"),
  )
  fun Keyframe<T>.withEasing(easing: Easing) {
    setEasing(easing)
  }

  fun Keyframe<T>.withOffset(offset: Int): Keyframe<T> {
    setOffset(offset)
    return this
  }

  override fun T.at(index: Int): Keyframe<T> {
    return Keyframe<T>(this).also { entries[index] = it }
  }

  /**
   * The fraction scales the duration and is rounded, e.g. duration 300 and fraction 0.25 give
   * index 75.
   */
  override fun T.at(fraction: Float): Keyframe<T> {
    return at(Math.round(duration() * fraction))
  }

  override fun T.using(): Keyframe<T> =
    Keyframe(
      this,
    )
}
