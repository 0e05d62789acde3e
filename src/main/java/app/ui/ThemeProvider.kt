package app.ui

/**
 * Gives access to the default [ComposeViewFactory2].
 */
object ThemeProvider {
    /**
     * The default [ComposeViewFactory2] from [ComposeViewStrategy].
     */
    val composeViewFactory: ComposeViewFactory2
        get() = ComposeViewStrategy.defaultFactory
}
