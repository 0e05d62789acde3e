/*
 * Collects host.flow inside the scope, handing each emitted value to an ActionWrapper2 built from
 * source.
 */
package app.ui

internal class CollectLambda6(
    private val host: ContentHost,
    private val source: ScopedSource,
) : suspend (CoroutineScope3) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope3)
    {
        host.flow.collect(action = ActionWrapper2(source, null))
    }
}
