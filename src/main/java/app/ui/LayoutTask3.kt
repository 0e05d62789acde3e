/*
 * Adapts a four-argument function call into storing a new Tagged2 value in a shared holder. invoke
 * unboxes each argument through Number, and invokeInternal packs the four ints into two longs. It
 * then adds count, padding and seed from the cached value of block.
 */
package app.ui

internal class LayoutTask3(
   private val holder: Holder2<LayoutResult>,
   private val owner: OwnerBase,
   private val block: RandomSource2
) : (Any?, Any?, Any?, Any?) -> Any? {
   /**
    * Worked example: padding 1 with layoutDirection -1 gives 0x1_FFFF_FFFF; the mask stops sign
    * extension, which would otherwise fill the high half with ones.
    */
   public fun invokeInternal(padding: Int, layoutDirection: Int, density: Int, left: Int) {
      // Each pair of ints is packed into one long: first value in the high 32 bits.
      this.holder.value = Tagged2.create(
         this.owner,
         (padding.toLong() shl 32) or (layoutDirection.toLong() and 4294967295L),
         (density.toLong() shl 32) or (left.toLong() and 4294967295L),
         RandomSource2.getCachedValue(this.block).getCount(),
         RandomSource2.getCachedValue(this.block).getPadding(),
         RandomSource2.getCachedValue(this.block).getSeed()
      )
   }

   /**
    * Casts that fail throw ClassCastException, and a null argument throws NullPointerException.
    */
   public override fun invoke(padding: Any?, layoutDirection: Any?, density: Any?, left: Any?): Any? {
      this.invokeInternal((padding as Number).toInt(), (layoutDirection as Number).toInt(), (density as Number).toInt(), (left as Number).toInt())
      return Unit
   }
}
