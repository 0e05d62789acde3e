/*
 * Declares a contract with a count, a readiness flag, a code-keyed dispatch, release and a
 * suspending render.
 */
package app.ui

public interface Frame {
   public abstract val count: Int
   public abstract val isReady: Boolean

   public abstract fun dispatch(code: Int, vararg args: Any?): Any?

   public abstract fun release()

   public abstract suspend fun render()
}
