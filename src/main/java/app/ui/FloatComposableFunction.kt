/*
 * Composable lambda on FocusStateScope that returns the Deferred<Float> produced by
 * defaultValue(150).
 */
package app.ui

import androidx.compose.runtime.Composable

internal val FloatComposableFunction: @Composable FocusStateScope<Any?>.() -> Deferred<Float> = {
    defaultValue(150)
}
