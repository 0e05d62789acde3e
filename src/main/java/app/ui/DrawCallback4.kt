/*
 * Adapts a two-argument function call into one Easings.render call that uses the values captured
 * at construction plus the composer passed in.
 */
package app.ui

internal class DrawCallback4(
   private val modifier: Modifier3,
   private val seed: Long,
   private val alpha: Float,
   private val time: Long,
   private val width: Int,
   private val changedFlags: Int,
   private val padding: Int
) : (Any?, Any?) -> Any? {
   /**
    * Casts the first argument to Composer and unboxes the second through Number, so arguments of
    * other types throw ClassCastException.
    */
   public override fun invoke(composer: Any?, changed: Any?): Any? {
      this.invokeInternal(composer as Composer, (changed as Number).toInt())
      return Unit
   }

   public fun invokeInternal(content: Composer, changed: Int) {
      // Sets the low bit of changedFlags before updateChangedFlags; for example, 4 becomes 5.
      val updatedFlags: Int = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1)
      Easings.render(
         this.modifier,
         this.seed,
         this.alpha,
         this.time,
         this.width,
         content,
         updatedFlags,
         this.padding
      )
   }
}
