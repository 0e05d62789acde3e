/*
 * Each call ignores its scope and builds a new InputSession2 with a RefreshTask over the adapter.
 */
package app.ui

class ItemFactory7(
    private val connectionFactory: InputConnectionFactory,
    private val adapter: ViewInputAdapter,
) : (CoroutineScope3) -> InputSession2 {

    override fun invoke(scope: CoroutineScope3) =
        InputSession2(
            connectionFactory,
            RefreshTask(adapter),
        )
}
