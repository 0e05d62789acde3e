package app.ui

import androidx.compose.runtime.Composable

/**
 * Provides colors as state values, depending on whether a component is enabled.
 */
interface AutofillRequests {

    /**
     * Returns the color for the given enabled state.
     *
     * @param enabled Whether the component is enabled/disabled.
     */
    @Composable
    fun colorEnabled(enabled: Boolean): ValueProvider3<Color2>

    /**
     * Returns the color for the given enabled state.
     *
     * @param enabled Whether the component is enabled/disabled.
     */
    @Composable
    fun colorDisabled(enabled: Boolean): ValueProvider3<Color2>

    /**
     * Returns the color for the given enabled state.
     *
     * @param enabled Whether the component is enabled/disabled.
     */
    @Composable
    fun colorChecked(enabled: Boolean): ValueProvider3<Color2>

    /**
     * Returns the color for the given enabled state.
     *
     * @param enabled Whether the component is enabled/disabled.
     */
    @Composable
    fun colorPressed(enabled: Boolean): ValueProvider3<Color2>
}
