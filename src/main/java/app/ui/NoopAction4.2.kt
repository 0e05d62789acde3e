/*
 * Function that ignores its argument and always returns null, shared through one instance.
 */
package app.ui

internal class NoopAction4 : Function1<Any?, Nothing?> {
   public override operator fun invoke(it: Any?): Nothing? {
      return null
   }

   public companion object {
      @JvmField
      public val instance: NoopAction4 = NoopAction4()
   }
}
