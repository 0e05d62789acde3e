/*
 * Each function returns the same shared object for every T, cast to ValueReference.
 */
package app.ui

fun <T : Any> successResult(): ValueReference<T> {
  return NeverEqual as ValueReference<T>
}

fun <T : Any> decodedResult(): ValueReference<T> {
  return IdentityEquivalence as ValueReference<T>
}

fun <T : Any> failureResult(): ValueReference<T> {
  return ValueEquality as ValueReference<T>
}
