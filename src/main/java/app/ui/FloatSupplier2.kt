/*
 * Zero-argument function returning provider().value converted to Float.
 */
package app.ui

class FloatSupplier2(@JvmField val provider: Source) :
  LambdaBase<Float>(0), Function0<Float> {
  override fun invoke(): Float = provider().value.toFloat()

}
