/*
 * Returns ViewConfig.get() on each getConfig call; neither constructor keeps state, and the
 * EmptyHolder32 argument is ignored.
 */
package app.ui

internal class ViewConfigProvider() {

    constructor(other: EmptyHolder32?) : this()

    fun getConfig(): ViewConfig {
        return ViewConfig.get()
    }
}
