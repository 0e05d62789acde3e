package app.ui

import android.view.ViewGroup

/**
 * Runs the animation provided by [loader] on the view of the transition's
 * fragment, and cancels it again when the transition is cancelled.
 */
class FragmentTransitionAnimator(
    val loader: CachedLoader
) : ViewGroupLifecycle() {

    override fun startTransition(container: ViewGroup) {
        if (loader.isLoaded) {
            loader.getTransition().removeOperation(this)
            return
        }

        val context = container.context

        @Suppress("LocalVariableName")
        val originalTr = loader.getTransition()

        // The fragment whose view is animated
        @Suppress("LocalVariableName")
        val fragment_ = originalTr.getFragment()
        val mView = fragment_.mView

        val bizControl = loader.getAnimation(context)
        val bizErrorMessage = ZipEntryVerifier.decryptString(
            "",
            (Seeds.seed1() xor 0xffffcab8.toInt()).toShort(),
            (Seeds.seed1() xor 0xffff9394.toInt()).toShort()
        )
        val bizAnimation = bizControl?.animation ?: throw IllegalStateException(bizErrorMessage)


        /*
        For a NONE type the view transition is held on the container until the
        wrapped animation has ended. Otherwise the animation is started directly
        and the operation is removed at once.
         */
        if (originalTr.getType() === LogisticsRoute.NONE) {
            container.startViewTransition(mView)
            val wrappedAnimation =
                AnimationWrapper(bizAnimation, container, mView)
            wrappedAnimation.setAnimationListener(
                ViewRemovalListener(
                    originalTr, container, mView, this
                )
            )
            mView.startAnimation(wrappedAnimation)
            if (FragmentHost.isLoggable(2)) originalTr.toString()
        } else {
            mView.startAnimation(bizAnimation)
            loader.getTransition().removeOperation(this)
        }
    }

    override fun cancelTransition(container: ViewGroup) {
        val originalTr = loader.getTransition()
        val mView = originalTr.getFragment().mView

        /*
        Clear the Animation and end the transition on the Fragment View
         */
        mView.clearAnimation()
        container.endViewTransition(mView)


        loader.getTransition().removeOperation(this)
        if (FragmentHost.isLoggable(2)) {
            originalTr.toString()
        }
    }
}
