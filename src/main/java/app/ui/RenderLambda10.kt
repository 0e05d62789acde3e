/*
 * Its composable invoke has an empty body, so calling it renders nothing.
 */
package app.ui

import androidx.compose.runtime.Composable

object RenderLambda10 {
   @Composable
   operator fun invoke() {
   }
}
