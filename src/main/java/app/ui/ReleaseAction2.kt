/*
 * Handles a drag event by removing the holder, closing its session and calling onRelease when both
 * a resolver and its listener are non-null; the event itself is unused.
 */
package app.ui

internal class ReleaseAction2(
   @JvmField val holder: ContextHolder8
) : Function1<DragEventWrapper, Unit> {
   public override operator fun invoke(it: DragEventWrapper) {
      ContextHolder8.remove(this.holder)
      this.holder.getSession().close()
      val resolver: ResolverBase? = KeyLookup.lookup(this.holder)
      if (resolver != null) {
         val callbacks: OverlayCallbacks? = resolver.listener()
         if (callbacks != null) {
            callbacks.onRelease()
         }
      }
   }
}
