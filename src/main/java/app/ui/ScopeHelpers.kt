/*
 * Extension wrappers that delegate to intercepted and releaseIntercepted on a Continuation2.
 */
package app.ui

public fun <T> Continuation2<T>.intercept(): Continuation2<T> =
  intercepted<T>()
public fun <T> Continuation2<T>.releaseIntercept() {
  releaseIntercepted()
}
