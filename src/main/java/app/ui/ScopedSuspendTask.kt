/*
 * Suspends and passes the block straight to withCurrentFrame, returning its result.
 */
package app.ui

import app.ui.withCurrentFrame

suspend fun scopedSuspendTask(block: (Long) -> Unit) = withCurrentFrame(block)
