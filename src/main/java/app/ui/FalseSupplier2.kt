/*
 * Provides one shared zero-argument function object that always returns false.
 */
package app.ui

public object FalseSupplier2 : LambdaBase<Boolean>(0), Function0<Boolean> {
  public override operator fun invoke(): Boolean = false
}
