/*
 * Declares an enabled flag and a suspending run with defaulted type and a suspending fallback.
 */
package app.ui

public interface Pipeline2 {
  public val isEnabled: Boolean

  public suspend fun run(
    type: Defaults3 = Defaults3.DEFAULT,
    fallback: suspend (ActionScope) -> Unit,
  )
}
