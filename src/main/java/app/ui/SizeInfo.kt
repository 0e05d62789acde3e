/*
 * Declares read access to a top and bottom bound, keyed entries, alignment, count, padding, seed,
 * spacing and width.
 */
package app.ui

public interface SizeInfo {
   public abstract val bottom: Int
   public abstract val entries: List<KeyedSizedEntry>
   public abstract val top: Int

   public abstract fun getAlignment(): Alignment4

   public abstract fun getCount(): Int

   public abstract fun getPadding(): Int

   public abstract fun getSeed(): Long

   public abstract fun getSpacing(): Int

   public abstract fun getWidth(): Int
}
