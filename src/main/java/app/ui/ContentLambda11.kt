/*
 * A composable singleton whose only content is a horizontal divider from GsaResultParser.
 */
package app.ui

import androidx.compose.runtime.Composable

object ContentLambda11 {
    @Composable
    operator fun invoke() {

        GsaResultParser.HorizontalDivider()
    }
}
