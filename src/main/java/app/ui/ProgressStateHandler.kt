/*
 * Reacts to a boolean read from an ElementVisitor, but only when it differs from the holder's
 * current flag. On a change it stores the new flag and then either runs FocusHelper2.ifReady or
 * clears focus state. It starts LoadSuspendLambda when the state turned true and a text layout
 * exists, and it resets the clip path when the state turned false.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProgressStateHandler(
    @JvmField val holder: StateHolder12,
    @JvmField val isCurrentQuery: Boolean,
    @JvmField val isBackHome: Boolean,
    @JvmField val focusTarget: FocusTarget,
    @JvmField val queryResult: QueryResultState,
    @JvmField val query: MutableState8,
    @JvmField val rotationAngle: RotationAnimatable,
    @JvmField val clipPath: IconClipPath,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: ActivityCallback3
) : Lambda<Unit>(1), (ElementVisitor) -> Unit {

    override fun invoke(elementVisitor: ElementVisitor) {
        if (holder.isActive() != elementVisitor.valueOfState()) {
            holder.setState(elementVisitor.valueOfState())
            // setState must run first because this check reads the freshly stored flag. Focus
            // setup therefore runs only when the holder is now active, on the current query and
            // not going back home.
            if (holder.isActive() && isCurrentQuery && !isBackHome) {
                FocusHelper2.ifReady(focusTarget, holder, queryResult, query, rotationAngle)
            } else {
                FocusHelper2.clear(holder)
            }
            if (elementVisitor.valueOfState()) {
                val textLayout = holder.textLayout()
                if (textLayout != null) {
                    scope.launch(block = LoadSuspendLambda(viewModel, queryResult, holder, textLayout, rotationAngle, null))
                }
            }
            if (!elementVisitor.valueOfState()) {
                clipPath.reset()
            }
        }
    }
}
