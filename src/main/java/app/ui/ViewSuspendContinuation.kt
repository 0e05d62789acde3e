/*
 * Exposes a suspending AndroidComposeView extension that calls a helper with null.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

suspend fun AndroidComposeView.awaitLayoutPass() =
    this.`__᫃_2`(null)
