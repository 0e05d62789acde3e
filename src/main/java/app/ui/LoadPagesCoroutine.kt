/*
 * Suspends while the repository's pages load from index zero, 150 per page.
 */
package app.ui

suspend fun loadPages(repository: PageRepository) {
    repository.pages.load(
        fromIndex = 0f,
        config = FlowConfig(
            pageSize = 150,
            initialLoadSize = ThemeColors.primaryColor,
        )
    )
}
