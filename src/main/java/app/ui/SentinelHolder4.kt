package app.ui

private object SentinelHolder4 {
    const val SENTINEL = -1L
}
