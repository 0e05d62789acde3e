package app.ui

/**
 * Factory functions forwarding to [ThreadFactories] and [PreferenceKeys2].
 */
object KeyFactory3 {
    fun create(codeBlocks: Int, widgets: String): Worker {
        return ThreadFactories.create(codeBlocks, widgets)
    }

    fun key(name: String): Worker {
        return PreferenceKeys2.key(name)
    }
}
