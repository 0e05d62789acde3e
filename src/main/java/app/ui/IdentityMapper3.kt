/*
 * A singleton one-argument function that returns its CacheValue argument unchanged.
 */
package app.ui

internal object IdentityMapper3 : LambdaBase(1), Function1<CacheValue, CacheValue> {
    override fun invoke(value: CacheValue): CacheValue = value
}
