/*
 * Collects a flow source by running a CollectLambda inside the driver's block.
 */
package app.ui

class FlowWrapper2(private val driver: FrameDriver) : SuspendAction {
    override suspend fun collect(source: FlowSource) {
        driver.block(CollectLambda(source, driver))
    }
}
