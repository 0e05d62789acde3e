/*
 * Provides three pointerInteropFilter overloads on Modifier3. One is built from an optional
 * InteropState and a disallow-intercept callback. One is bound to an AndroidViewHolder through a
 * MotionHandler, and one wraps a plain touch callback.
 */
package app.ui

import android.view.MotionEvent
import androidx.compose.ui.viewinterop.AndroidViewHolder

public fun Modifier3.pointerInteropFilter(
    interopState: InteropState? = null,
    requestDisallowInterceptTouchEvent: (MotionEvent) -> Boolean
): Modifier3 {
    // The first argument depends on composedModifierEnabled(): a DelegatedNodeConfigurer when it
    // is on, disabledModifier() otherwise. The PointerInputHandler4 is always added with the same
    // two arguments.
    return materializeImpl(
        if (composedModifierEnabled()) {
            DelegatedNodeConfigurer(interopState, requestDisallowInterceptTouchEvent)
        } else {
            disabledModifier()
        },
        PointerInputHandler4(
            interopState = interopState,
            requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent
        )
    )
}

/**
 * Sends touch events to [holder] through a [MotionHandler] and shares a new [InteropState]
 * between the handler and [holder].
 */
public fun Modifier3.pointerInteropFilter(holder: AndroidViewHolder): Modifier3 {
    val delegatedFilter = MotionHandler().apply {
        dispatcher = TouchEventDispatcher(holder)
    }
    val interopState = InteropState().also { delegatedFilter.state = it }
    // The holder receives the shared state before the modifier is returned.
    holder.`_ࡨ`(interopState)
    return composed(delegatedFilter)
}

public fun Modifier3.pointerInteropFilter(
    onTouchEvent: (MotionEvent) -> Unit
): Modifier3 {
    // onTouchEvent is passed twice, once directly and once wrapped in a TouchEventBlock.
    return pointerInput(onTouchEvent, TouchEventBlock(onTouchEvent))
}
