/*
 * Deprecated static entry points that forward directly to DecaySpec's own computeValue and
 * vectorize, adding no logic of their own.
 */
package app.ui

object ProgressHelper {
    @java.lang.Deprecated
    @JvmStatic
    fun computeValue(spec: DecaySpec, first: Float, second: Float, third: Float): Float {
        return DecaySpec.computeValue(spec, first, second, third)
    }

    @java.lang.Deprecated
    @JvmStatic
    fun <V : Flags> vectorize(spec: DecaySpec, converter: ValueConverter<Float, V>): VectorDecaySpec<V> {
        return DecaySpec.vectorize(spec, converter)
    }
}
