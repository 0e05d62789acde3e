/*
 * Supplies a TaskSink by running Objects2.check() and then returning EmptyHandler().
 */
package app.ui

import kotlin.jvm.JvmStatic

class QueueFactory {

    companion object {
        @JvmStatic
        fun <T> create(): TaskSink<T> {
            Objects2.check()
            return EmptyHandler()
        }
    }
}
