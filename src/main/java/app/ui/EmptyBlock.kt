package app.ui

// Suspending block that completes without doing any work.
internal suspend fun emptyBlock() {
}
