package app.ui

// Clears the owner's content when disposed.
@Marker4
class OwnedRunnable(val owner: CachedContentLambda) : DisposeHandle {
    /**
     * Setting null leaves the owner with no content after disposal.
     */
    override fun dispose() {
        CachedContentLambda.setContent(owner, null)
    }
}
