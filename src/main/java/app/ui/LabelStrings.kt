/*
 * Each getter resolves one FontStyleIds resource id through stringResource, so it can only be
 * called from a composable.
 */
package app.ui

import androidx.compose.runtime.Composable

// String resources read during composition
internal object LabelStrings {
    @Composable
    fun labelA(): String {
        return stringResource(FontStyleIds.fontStyleResIdB)
    }

    @Composable
    fun labelB(): String {
        return stringResource(FontStyleIds.fontStyleResIdA)
    }
}
