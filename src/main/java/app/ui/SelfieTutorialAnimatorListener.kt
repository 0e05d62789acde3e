/*
 * Listens to an animator for a selfie tutorial fragment. When an animation ends, it builds
 * AnimationSettings from the fragment's context and hands them to the fragment's view model;
 * start, cancel and repeat do nothing.
 */
package app.ui

import android.animation.Animator
import com.weltatro.bus.fragments.selfie.SelfieTutorialPageUiFragment

class SelfieTutorialAnimatorListener(
    val fragment: SelfieTutorialPageUiFragment
): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.fetchViewModel()
            .setAnimationSettings(AnimationSettings.from(fragment.requireContext()))
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
