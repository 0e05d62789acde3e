/*
 * Serves StyleProvider queries from its own fields: isActive is always true, and selector and
 * mapper stay null because nothing here assigns them.
 */
package app.ui

public class ProgressController(
    private val config: BoundedValue,
    val enabledFlag: ValueProducer<Boolean> = ReturnTrueLambda(),
) : StyleProvider {
    private val active: Boolean = true
    private var selectorState: Selector<Float>? = null
    /**
     * Defaults to a FrameTimeSource bound to this controller until setBuffer replaces it.
     */
    private var bufferState: Buffer2 = FrameTimeSource(this)
    private var progressMapper: ResultMapper<Float>? = null

    fun setBuffer(buffer: Buffer2) {
        bufferState = buffer
    }
    override fun isActive(): Boolean = active
    override fun getSelector(): Selector<Float>? = selectorState
    override fun getBuffer(): Buffer2 = bufferState
    override fun getMapper(): ResultMapper<Float>? = progressMapper
    override fun getConfig(): BoundedValue = config
}
