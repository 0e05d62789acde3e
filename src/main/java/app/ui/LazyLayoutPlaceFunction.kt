/*
 * Wraps a fixed set of layout values as a two-argument function. invoke casts its arguments to a
 * Composer and a number, and place passes every stored value, the composer, the flags with bit 0
 * set, and the raw flags to Dispatcher3.render.
 */
package app.ui

class LazyLayoutPlaceFunction(
    private val dispatcher: Dispatcher3,
  private val key: Any?,
  private val anchor: Any?,
  private val offset: Any?,
  private val size: Any?,
  private val measureResult: Any?,
  private val index: Any?,
  private val layoutDirection: Any?,
  private val density: Any?,
  private val fontScale: Any?,
  private val alignment: Any?,
  private val flags: Int,
) : ArityFunction(2), ImmutableValue2<Any?, Any?, Unit> {

  override fun invoke(p1: Any?, p2: Any?) {
    // If the first argument is not a Composer or the second is not a Number, this cast throws
    // ClassCastException.
    place(p1 as Composer, (p2 as Number).toInt())
  }

  fun place(composer: Composer, int: Int) {
    dispatcher.render(
        key,
        anchor,
        offset,
        size,
        measureResult,
        index,
        layoutDirection,
        density,
        fontScale,
        alignment,
        composer,
        flags.or(1),
        flags
    )
  }
}
