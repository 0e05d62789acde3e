/*
 * Reacts only when an animation ends. It tells the fragment's NFC view model that the animation
 * finished, then runs the optional end callback from the spec.
 */
package app.ui

import android.animation.Animator
import com.weltatro.bus.fragments.emrtd.MrtdNfcUiFragment

class FragmentAnimatorListener(
    private val fragment: MrtdNfcUiFragment,
    private val parameters: common.AnimationSpec
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        MrtdNfcUiFragment.getNfcViewModel(fragment).onAnimationFinished()
        // onEnd may return null, and then only the view model is told.
        parameters.onEnd()?.invoke()
    }
}
