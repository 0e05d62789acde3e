/*
 * Builds a saver that stores a drawer's current value and restores the drawer with the given
 * filter.
 */
package app.ui

internal class FilterFactory(
) {
    fun filterMap(
        filter: (DrawerValue) -> Boolean,
    ): ObjectConverter<DrawerState, DrawerValue> {
        return saverOf(
            save = { it.currentValue },
            restore = { DrawerState(it, filter) },
        )
    }
}
