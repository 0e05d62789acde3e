/*
 * Stores a dispatcher and eight values so that a composable body can run later as a (Composer,
 * Int) function, passing the stored values to Dispatcher3.render.
 */
package app.ui

import androidx.compose.runtime.Composer

internal class BoundAction2(
   @JvmField val dispatcher: Dispatcher3,
   @JvmField val `$value`: Any?,
   @JvmField val `$arg`: Any?,
   @JvmField val `$P0`: Any?,
   @JvmField val `$P1`: Any?,
   @JvmField val `$P2`: Any?,
   @JvmField val `$P3`: Any?,
   @JvmField val `$H`: Any?,
   @JvmField val `$base`: Int
) : Function2<Composer, Int, Unit> {
   /**
    * The incoming $changed is ignored; render gets flags derived from the stored $base with the
    * lowest bit set.
    */
   public override operator fun invoke(composer: Composer, `$changed`: Int) {
      this.dispatcher.render(
         this.`$value`,
         this.`$arg`,
         this.`$P0`,
         this.`$P1`,
         this.`$P2`,
         this.`$P3`,
         this.`$H`,
         composer,
         FlagUtils2.toFlags(this.`$base`) or 1
      )
   }
}
