package app.ui

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

class FocusMover(
    private val tracker: FocusTracker
) : Function1<FocusChangeHandler, Unit> {

    override fun invoke(handler: FocusChangeHandler) {
        moveFocus(handler)
    }

    fun moveFocus(handler: FocusChangeHandler) {
        val view = ViewUtils3.findViewOrThrow(tracker)

        if (FeatureFlags.isEnabled) {
            if (view.hasFocus() || view.isFocused) {
                view.clearFocus()
            }
        } else {
            if (view.hasFocus()) {
                val inputHandler = FocusOwner.get(tracker).getInputHandler()
                val target = ViewFactory5.create(tracker)
                val message = CryptoUtil.decode("", (SeedGenerator2.next() xor 0x4083).toShort())

                if (view is ViewGroup) {

                    val rect = ViewUtils3.computeRect(inputHandler, target, view)
                    val direction =
                        IntConverter.convert(handler.direction()) ?: View.FOCUS_DOWN
                    val finder = FocusFinder.getInstance()

                    val next =
                        if (tracker.getFocusedView() != null) {
                            finder.findNextFocus(target as ViewGroup, tracker.getFocusedView(), direction)
                        } else {
                            finder.findNextFocusFromRect(target as ViewGroup, rect, direction)
                        }

                    if (next == null || !ViewUtils3.sameParent(view, next)) {
                        if (!target.requestFocus())
                            throw IllegalStateException(message)
                    } else {
                        next.requestFocus(direction, rect)
                        handler.consume()
                    }
                } else {
                    if (!target.requestFocus())
                        throw IllegalStateException(message)
                }
            }
        }
    }
}
