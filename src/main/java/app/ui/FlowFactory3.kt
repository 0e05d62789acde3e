/*
 * Static factory wrapping the given Flow in a new JobHandle2.
 */
package app.ui

import kotlin.jvm.JvmStatic

class FlowFactory3 {
    companion object {
        @JvmStatic
        fun create(someFlow: Flow): JobHandle2 {
            return JobHandle2(someFlow, null)
        }
    }
}
