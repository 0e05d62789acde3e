/*
 * Decode helper that ignores its encoder, descriptor and index and always returns true.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

object BooleanHelper {
    @ExperimentalSerializationApi
    fun decode(encoder: CompositeEncoder?, descriptor: SerialDescriptor?, i: Int): Boolean {
        return true
    }
}
