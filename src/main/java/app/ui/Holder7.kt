/*
 * Companion exposes an empty reset, and quad returns Quad.create().
 */
package app.ui

import kotlin.jvm.JvmStatic

internal class Holder7 {
    companion object {
        @JvmStatic
        fun reset() {
        }

        fun quad(): Quad? {
            return Quad.create()
        }
    }
}
