/*
 * A two-argument function that returns its nullable first Float and ignores the second.
 */
package app.ui

object FloatFirstLambda : ArityFunction(2), ImmutableValue2<Float?, Float, Float?> {
   override fun invoke(p1: Float?, p2: Float): Float? {
      return p1
   }
}
