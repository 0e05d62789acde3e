/*
 * Function wrapper that ignores its Void argument and returns fetcher.fetch() on each call.
 */
package app.ui

class FetchLambda(private val fetcher: FetchSource) : LambdaBase<PendingTask<Void?>>(1),
    Function1<Void?, PendingTask<Void?>> {
    override fun invoke(it: Void?): PendingTask<Void?> = fetcher.fetch()
}
