package app.ui

/**
 * Wraps the pending value of [dataFlow], emits it to [scope] when one is given,
 * then clears the pending value.
 *
 * @param collectData  When true the value is wrapped in a [ViewModelHolder],
 *                     otherwise in a [PlainHolder].
 */
class TransferDataCollector(
    private val dataFlow: MutableValueHolder<VibrationSettings?>,
    private val collectData: Boolean,
    private val scope: ChunkSource?,
) {
    suspend fun collect() {
        val pending = dataFlow.value
        if (pending != null) {
            val holder: TransferData = if (collectData) {
                ViewModelHolder(pending)
            } else {
                PlainHolder(pending)
            }
            scope?.emit(holder)
            dataFlow.setValue(null)
        }
    }
}
