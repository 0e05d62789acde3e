/*
 * Functional interface that merges two floats into one within a CombineScope.
 */
package app.ui

fun interface FloatCombiner {
  fun invoke(scope: CombineScope, value0: Float, value1: Float): Float
}
