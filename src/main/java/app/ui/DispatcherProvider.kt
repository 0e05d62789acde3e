/*
 * Returns FrameDelayProvider when a main Looper exists, else FallbackDispatcher, rechecked on each
 * call.
 */
package app.ui

import android.os.Looper

object DispatcherProvider : ValueProducer<Dispatcher> {

    override fun invoke(): Dispatcher = if (Looper.getMainLooper() != null) FrameDelayProvider else FallbackDispatcher
}
