/*
 * Drives an AnimatorSet for a fragment transition operation. onStart loads the animator from the
 * loader, aims it at the fragment's view and holds that view in the container. onCommit starts it,
 * onCancel cancels or ends it, and onProgress seeks it from back-gesture progress. The animatorSet
 * field is shared by these callbacks and is set only in onStart or setAnimatorSet. While it is
 * null, each later callback removes this operation from its transition and returns.
 */
package app.ui

import android.animation.AnimatorSet
import android.os.Build
import android.util.Log.VERBOSE
import android.view.ViewGroup
import java.util.Objects

// Plays an AnimatorSet on the operation's fragment view; seekable by back-gesture progress.
class AnimatorEffect(val loader: CachedLoader) : ViewGroupLifecycle(){
    @JvmField
    var animatorSet: AnimatorSet? = null
    fun getAnimatorSet(): AnimatorSet? {
        return animatorSet
    }

    fun setAnimatorSet(animatorSet: AnimatorSet) {
        this.animatorSet = animatorSet
    }

    override fun onStart(container: ViewGroup) {
        val state = loader
            // The animator is loaded only when the view state is not valid; otherwise animatorSet
            // keeps its current value, which may be null.
            if (!state.isViewStateValid()) {
                val controller = state.loadAnimator(container.context)
                val animatorSet = controller?.animator
                this.animatorSet = animatorSet
                val transition = loader.transition()
                val fragment = transition.getFragment()
                // isPop is true exactly when the transition type is PUSH, and it is handed to the
                // end listener together with the container, view and transition.
                val isPop = (transition.type() == TransitionType.PUSH)
                val viewToAnimate = fragment.mView
                // startViewTransition keeps the view drawn in the container, even if it is
                // removed, until a matching endViewTransition call.
                container.startViewTransition(viewToAnimate)
                animatorSet?.addListener(TransitionEndListener2(container,
                    viewToAnimate, isPop, transition, this))
                animatorSet?.setTarget(viewToAnimate)
        }
    }

    override fun onCancel(container: ViewGroup) {
        val state = loader
        val animatorSet = animatorSet
        if (animatorSet == null) {
            state.transition().removeOperation(this)
            return
        }
        val transition = state.transition()
        // With retained state the set is cancelled through AnimatorControls; otherwise end() jumps
        // the animators to their final values.
        if (transition.getRetainState()) {
            AnimatorControls.cancel(animatorSet)
        } else {
            animatorSet.end()
        }
        if (isLoggable(VERBOSE)) {
            transition.toString()
            transition.getRetainState()
        }
    }

    override fun onCommit(container: ViewGroup) {
        val state = loader
        val transition = state.transition()
        val animatorSet = animatorSet
        if (animatorSet == null) {
            state.transition().removeOperation(this)
            return
        }
        animatorSet.start()
        if (isLoggable(VERBOSE)) {
            Objects.toString(transition)
        }
    }

    override val isSeekable: Boolean
        get() = true

    override fun onProgress(backEvent: BackEventCompat, container: ViewGroup) {
        val transitionState: CachedLoader = loader
        val transition = transitionState.transition()
        val animatorSet = animatorSet
        if (animatorSet == null) {
            loader.transition().removeOperation(this)
            return
        }
        // Seeking happens only on API 34 and above and only while the fragment is transitioning;
        // in any other case the call changes nothing.
        if (Build.VERSION.SDK_INT >= 34) {
            val fragment = transition.getFragment()
            if (fragment.mTransitioning) {
                if (isLoggable(VERBOSE)) {
                    transition.toString()
                }
                val totalDuration = AnimatorDurations.totalDuration(animatorSet)
                // The product is truncated by toLong. With totalDuration 300, progress 0.5 gives
                // 150 and stays; progress 0 gives 0, raised to 1; progress 1.0 gives 300, lowered
                // to 299.
                var playTime = (backEvent.progress * totalDuration).toLong()
                // Clamp the play time to the range [1, totalDuration - 1]
                if (playTime == 0L) {
                    playTime = 1L
                }
                if (playTime == totalDuration) {
                    playTime = totalDuration - 1
                }
                if (isLoggable(VERBOSE)) {
                    animatorSet.toString()
                    transition.toString()
                }
                AnimatorControls.setCurrentPlayTime(animatorSet, playTime)
            }
        }
    }
}
