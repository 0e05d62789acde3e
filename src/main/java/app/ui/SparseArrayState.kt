/*
 * Serializable form holding a list of Int keys and a list of values, written under a fixed serial
 * name.
 */
package app.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate")
internal class SparseArrayState<T>(
    val keys: List<Int>,
    val values: List<T>,
)
