package app.ui

/**
 * Suspend lambda that animates the host's state to the scaled page,
 * then hands [pageScrollState] to the host's scene flow.
 */
class SuspendAction9(
    private val host: PageHost2,
    private val page: Float,
    private val pageScrollState: PageScrollState,
) {
    suspend operator fun invoke() {
        val pagerState = PageHost2.stateOf(host)
        pagerState.animateTo(scaleOf(page))
        PageHost2.sceneOf(host)
            .flow()
            .collectLayout(pageScrollState)
    }
}
