/*
 * Forwards numbered calls: dispatch picks its branch by a remainder of the index, sending case 1
 * to ResultEvent.convert and everything else to null.
 */
package app.ui

internal object DispatchHelper3 {
  @JvmStatic
  fun dispatch(
    i: Int,
    vararg arguments: Any,
  ): Any? = when (i % (0x866613cd.toInt() xor Constants.value())) {
    1 -> ResultEvent.convert(arguments[0] as ResultEvent)
    else -> null
  }

  @Deprecated(message = "")
  @JvmStatic
  internal operator fun invoke(arg0: ResultEvent): ResultEvent = dispatch(524798, arg0) as ResultEvent
}
