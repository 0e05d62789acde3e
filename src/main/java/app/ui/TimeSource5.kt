/*
 * Computes a time from density, pointer state and maxDuration; implementations are enabled and
 * ignore no state unless overridden.
 */
package app.ui

public interface TimeSource5 {
   public val isEnabled: Boolean
      public get() {
         return true
      }

   public abstract fun computeTime(
      anchor: Density,
      state: PointerEventState,
      maxDuration: Long
   ): Long

   public fun shouldIgnore(state: PointerEventState): Boolean {
      return false
   }
}
