/*
 * Deprecated static forwarders that return the compose view or the plain view straight from a
 * ComposeHolder and add no logic of their own.
 */
package app.ui

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

object ComposeViewAccess {
  @Deprecated("Use the ComposeHolder member instead")
  fun composeView(holder: ComposeHolder): AbstractComposeView {
    return holder.composeView()
  }

  @Deprecated("Use the ComposeHolder member instead")
  fun view(holder: ComposeHolder): View {
    return holder.view()
  }
}
