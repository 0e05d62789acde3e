/*
 * Lazily loads the transition animation for the wrapped transition's fragment and memoizes the
 * first result for every later load call.
 */
package app.ui

import android.content.Context

class CachedLoader(
  transition: FragmentTransition2,
  private val forceReload: Boolean,
) : LambdaBase(transition) {
  private var loaded = false

  private var holder: AnimationHolder? = null

  fun load(context: Context): AnimationHolder? {
    // The separate loaded flag lets a null result be cached too.
    if (loaded) return holder
    val result = FragmentTransitionAnimator2.loadTransitionAnimation(
        context = context,
        fragment = transition.fragment,
        enter = transition.transitionType == TransitionType.OPEN,
        forceDefault = forceReload,
    )
    holder = result
    loaded = true
    return result
  }
}
