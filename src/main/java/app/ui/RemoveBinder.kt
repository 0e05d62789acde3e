package app.ui

internal class RemoveBinder(
    private val driver: FrameDriver
) : (BinderRecord, Offset) -> Unit {

    override fun invoke(
        type: BinderRecord,
        coord: Offset
    ) {
        val nodeId = coord.packedValue()

        removeBinder(type, nodeId)
    }

    private fun removeBinder(
        type: BinderRecord,
        nodeId: Long
    ) {
        val binder =
            driver.layoutCallback(
                Offset.fromPacked(nodeId)
            )

        if (binder != null) {
            type.unbind(
                binder,
                Tagger.wrap(
                    FrameDriver.unwrap(driver)
                ),
                driver.retryCount
            )
        }
    }
}
