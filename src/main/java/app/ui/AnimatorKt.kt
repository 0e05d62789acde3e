package app.ui

import android.animation.Animator

/**
 * Add an listener for this animation.
 *
 * @param listener The listener to be called with the Animator.
 * @return AnimatorListener that was added to the Animator.
 */
public fun Animator.addEndListener(listener: (animator: Animator) -> Unit): Animator.AnimatorListener {
    val animationListener = AnimationEndListener(listener)
    addListener(animationListener)
    return animationListener
}

/**
 * Add an listener for this animation.
 *
 * @return AnimatorListener that was added to the Animator.
 */
public fun Animator.addAnimationListener(
    listener: (animator: Animator) -> Unit,
): Animator.AnimatorListener = AnimatorEndAction(listener).also { addListener(it) }

/**
 * Add an listener for this animation.
 *
 * @return AnimatorListener that was added to the Animator.
 */
public fun Animator.addStartListener(listener: (animator: Animator) -> Unit): Animator.AnimatorListener {
    val animationListener = AnimationStartListener(listener)
    addListener(animationListener)
    return animationListener
}

/**
 * Add an listener for this animation.
 *
 * @return AnimatorListener that was added to the Animator.
 */
public fun Animator.addCancelListener(listener: (animator: Animator) -> Unit): Animator.AnimatorListener {
    val animationListener = AnimationCancelListener(listener)
    addListener(animationListener)
    return animationListener
}

/**
 * Add a listener built from the given callbacks.
 *
 * @return AnimatorListener that was added to the Animator.
 */
public fun Animator.addListener(
    onEnd: (animator: Animator) -> Unit = {},
    onStart: (animator: Animator) -> Unit = {},
    onCancel: (animator: Animator) -> Unit = {},
    onRepeat: (animator: Animator) -> Unit = {},
): Animator.AnimatorListener {
    val animationListener = AnimatorCallbacksListener(onRepeat, onEnd, onCancel, onStart)
    addListener(animationListener)
    return animationListener
}

/**
 * Add a pause listener that only handles pauses.
 *
 * @return AnimatorPauseListener that was added to the Animator.
 */
public fun Animator.addOnPauseListener(
    onPause: (animation: Animator) -> Unit,
): Animator.AnimatorPauseListener = addPauseListener(onPause = onPause)

/**
 * Add a pause listener that only handles resumes.
 *
 * @return AnimatorPauseListener that was added to the Animator.
 */
public fun Animator.addOnResumeListener(
    onResume: (animation: Animator) -> Unit,
): Animator.AnimatorPauseListener = addPauseListener(onResume = onResume)

/**
 * Add a pause listener to be notified when this animation pauses or resumes.
 *
 * @return AnimatorPauseListener that was added to the Animator.
 */
public fun Animator.addPauseListener(
    onPause: (animation: Animator) -> Unit = {},
    onResume: (animation: Animator) -> Unit = {},
): Animator.AnimatorPauseListener {
    val pauseListener = AnimatorPauseCallbacks(onResume, onPause)
    addPauseListener(pauseListener)
    return pauseListener
}
