/*
 * Makes the dialog visible, then suspends until showIfDelay resumes the continuation it is given.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @desc: 异步
 */
private suspend fun DialogState.coroutineBody() {
    suspendCancellableCoroutine<Unit> { continuation ->
        setVisibleValue(true)
        showIfDelay(continuation)
    }
}
