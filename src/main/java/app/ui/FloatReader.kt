/*
 * Unpacks the 64-bit value of a Measurement2 into two floats to build an AnimationValue: the high
 * 32 bits give the first float and the low 32 bits the second.
 */
package app.ui

object FloatReader : LambdaBase<AnimationValue>(1), Function1<Measurement2, AnimationValue> {
    override operator fun invoke(reader: Measurement2): AnimationValue { return AnimationValue(reader.id(), Float.fromBits((reader.value() shr 32).toInt()), Float.fromBits((reader.value() and 0xFFFFFFFFL).toInt()), reader.duration()) }
}
