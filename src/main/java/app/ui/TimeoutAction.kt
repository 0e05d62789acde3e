/*
 * Composable body, shared through one instance, that draws an Image built by IconBuilder4 together
 * with a string resource resolved from StringIds.label.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal class TimeoutAction : Function2<Composer, Int, Unit> {
   public override operator fun invoke(composer: Composer, `$changed`: Int) {
      sourceInformation(composer, "")
      // When the low two bits of $changed equal 2 and the composer is skipping, the group is
      // skipped and nothing is drawn.
      if ((`$changed` and 3) == 2 && composer.skipping) {
         composer.skipToGroupEnd()
         return
      }
      if (isTraceInProgress()) {
         traceEventStart(668820324, `$changed`, -1, "")
      }
      Image(
         IconBuilder4.build(IconBuilderScope.context),
         stringResource(StringResources.resolve(StringIds.label), composer, 0),
         null as Modifier?,
         0L,
         composer,
         0,
         12
      )
      if (isTraceInProgress()) {
         traceEventEnd()
      }
   }

   public companion object {
      @JvmField
      public val instance: TimeoutAction = TimeoutAction()
   }
}
