package app.ui

/** Joins texts with a separator, keeping at most the given number of characters. */
object ListJoiner {
    @JvmStatic
    fun join(items: List<String?>, separator: String, limit: Int): String =
        items.joinToString(separator).take(limit)
}
