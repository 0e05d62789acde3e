/*
 * Translates a FeedbackType into an Android HapticFeedbackConstants value and asks the wrapped
 * View to play it, as the View-backed HapticPerformer. Each call compares the type against twelve
 * FeedbackType values in turn and makes at most one performHapticFeedback call on the view.
 */
package app.ui

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Performs haptic feedback on a view for a given feedback type.
 */

internal class HapticFeedbackHelper(
    private val view: View
) : HapticPerformer {
    /**
     * Maps the feedback type onto the matching view haptic constant.
     * Other types are ignored.
     */

    override fun performFeedback(
        type: FeedbackType
    ) {
        // run makes the view the receiver, so each performHapticFeedback below is called on it,
        // and the Boolean it returns is dropped.
        view.run {
            // A when with no subject tests each branch's == from top to bottom and stops at the
            // first that holds; with no else branch, a type that matches none does nothing.
            when {

                // Confirm maps to CONFIRM, and every later branch likewise pairs a FeedbackType
                // with the constant of the same name.
                type ==
                    FeedbackType.Confirm -> performHapticFeedback(
                    HapticFeedbackConstants.CONFIRM
                )

                type ==
                    FeedbackType.ContextClick -> performHapticFeedback(
                    HapticFeedbackConstants.CONTEXT_CLICK
                )

                type ==
                    FeedbackType.GestureEnd -> performHapticFeedback(
                    HapticFeedbackConstants.GESTURE_END
                )

                type ==
                    FeedbackType.GestureThresholdActivate -> performHapticFeedback(
                    HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE
                )

                type ==
                    FeedbackType.LongPress -> performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS
                )

                type ==
                    FeedbackType.Reject -> performHapticFeedback(
                    HapticFeedbackConstants.REJECT
                )

                type ==
                    FeedbackType.SegmentFrequentTick -> performHapticFeedback(
                    HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
                )

                type ==
                    FeedbackType.SegmentTick -> performHapticFeedback(
                    HapticFeedbackConstants.SEGMENT_TICK
                )

                type ==
                    FeedbackType.TextHandleMove -> performHapticFeedback(
                    HapticFeedbackConstants.TEXT_HANDLE_MOVE
                )

                type ==
                    FeedbackType.ToggleOff -> performHapticFeedback(
                    HapticFeedbackConstants.TOGGLE_OFF
                )

                type ==
                    FeedbackType.ToggleOn -> performHapticFeedback(
                    HapticFeedbackConstants.TOGGLE_ON
                )

                type ==
                    FeedbackType.VirtualKey -> performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY
                )
            }
        }
    }
}
