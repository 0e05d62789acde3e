/*
 * Declares a single hook for handing a composable content block to a host.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi

@ComposeCompilerApi
interface ContentHost {
  fun setContent(content: @Composable () -> Unit)
}
