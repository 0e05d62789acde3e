package app.ui

/**
 * Forwards each observed result to [source].
 */
class DataStoreCollector(@JvmField val source: Context2) : Observer {
    override fun onResult(result: Result3) {
        Context2.emit(source, result)
    }
}
