/*
 * Each call builds a new CacheHolderImpl around the stored CacheSource.
 */
package app.ui

internal class CreateCacheLambda(
    private val separatorCircleRadius: CacheSource,
) : LambdaBase<Callback9>(1), Function1<Event, Callback9> {

    override fun invoke(p1: Event): Callback9 {
        return CacheHolderImpl(separatorCircleRadius)
    }
}
