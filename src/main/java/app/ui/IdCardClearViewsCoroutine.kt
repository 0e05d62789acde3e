/*
 * Refreshes the balls every 33 ms until the view model's ball count reads 0 or the scope is
 * cancelled, then removes every ball view from the ball area and empties the ball list.
 */
package app.ui

import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.clearBallViews(fragment: IdCardPresentationUiFragment) {
    while (isActive) {
        // A missing LiveData or a null value is not 0, so polling goes on.
        if (IdCardPresentationUiFragment.getPresentationViewModelOf(fragment)
                .getBallCountLiveData()
                ?.value == 0
        ) break

        IdCardPresentationUiFragment.refreshBalls(fragment)
        delay(33)
    }

    for (view in IdCardPresentationUiFragment.getBallsOf(fragment)) {
        IdCardPresentationUiFragment.getBindingOf(fragment).ballArea.removeViewInLayout(view)
    }
    IdCardPresentationUiFragment.getBallsOf(fragment).clear()
}
