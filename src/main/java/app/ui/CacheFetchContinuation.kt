/*
 * A suspend task that fetches key from page using securePolicy(350) and ignores the result.
 */
package app.ui

class CacheFetchContinuation(
    val page : PageSource<Int, Shape2>,
    val key : Int
) :
    suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope : TaskScope) {
        page.get(
            key,
            securePolicy(350)
        )
    }
}
