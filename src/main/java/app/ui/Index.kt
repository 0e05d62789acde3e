package app.ui

/** Inline wrapper for an index value. */
@JvmInline
value class Index(val value: Int) {
    companion object {
        val begin = Index(0)
        val end = Index(1)
    }
}
