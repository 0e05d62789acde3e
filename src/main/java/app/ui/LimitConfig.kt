package app.ui

object MaxConfig {
    const val DEFAULT_LIMIT = 100
}
