/*
 * Extends FragmentTransition2 for the fragment held by a FragmentHolder, preparing the fragment's
 * view when the transition starts and notifying the holder when it completes. When entering, it
 * saves the focused view, calls the holder's prepare() if the view has no parent, hides a fully
 * transparent visible view, then sets the alpha the fragment stored in postOnViewCreatedAlpha.
 * When exiting, it clears focus from the view.
 */
package app.ui

import android.util.Log
import android.view.View
import java.util.Objects

class FragmentTransitionHandler(
    transitionType: TransitionType,
    fragmentState: FragmentState,
    val fragmentHolder: FragmentHolder,
) : FragmentTransition2(
    transitionType,
    fragmentState,
    fragmentHolder.getFragment()
) {

    override fun complete() {
        super.complete()
        // Clears the fragment's transitioning flag before the holder is told the transition has
        // finished.
        fragment.mTransitioning = false
        fragmentHolder.complete()
    }

    override fun startTransition() {
        // A deferred transition returns before even the base start runs.
        if (isDeferredState) return

        super.startTransition()

        if (state == FragmentState.ENTERING) {
            val fragment = fragmentHolder.getFragment()
            val mViewFocused = fragment.mView.findFocus()
            if (mViewFocused != null) {
                fragment.setFocusedView(mViewFocused)
                if (FragmentHost.isLoggable(Log.VERBOSE)) {
                    // Only evaluated when verbose logging is on
                    mViewFocused.toString()
                    fragment.toString()
                }
            }
            val mView = getFragment().requireView()
            if (mView.parent == null) {
                if (FragmentHost.isLoggable(Log.VERBOSE)) {
                    fragment.toString()
                    mView.toString()
                }
                fragmentHolder.prepare()
                // Alpha 0 makes the check below switch a freshly prepared view to INVISIBLE before
                // the fragment's alpha is applied.
                mView.alpha = 0f
            }
            if ((mView.alpha == 0f) && (mView.visibility == View.VISIBLE)) {
                if (FragmentHost.isLoggable(Log.VERBOSE)) {
                    mView.toString()
                }
                mView.visibility = View.INVISIBLE
            }
            mView.alpha = fragment.postOnViewCreatedAlpha
            if (FragmentHost.isLoggable(Log.VERBOSE)) {
                fragment.postOnViewCreatedAlpha
            }
        } else if (state == FragmentState.EXITING) {
            val fragment = fragmentHolder.getFragment()
            val view = fragment.requireView()
            if (FragmentHost.isLoggable(Log.VERBOSE)) {
                Objects.toString(view.findFocus())
                view.toString()
                fragment.toString()
            }
            // Focus is dropped only on exit; entering keeps the saved focused view on the
            // fragment.
            view.clearFocus()
        }
    }
}
