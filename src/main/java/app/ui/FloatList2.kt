/*
 * Exposes a float array as an Iterable, iterating through a primitive-array adapter.
 */
package app.ui

internal class FloatList2(private val values: FloatArray) : Iterable<Float> {

public override fun iterator(): Iterator<Float> = PrimitiveArrays.fromFloatArray(this.values)
}
