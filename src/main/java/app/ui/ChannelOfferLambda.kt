/*
 * A callback that sets flag 4 on FlagStateBase values and then passes every value, whatever its
 * type, to the KeyedTable's send.
 */
package app.ui

internal class ChannelOfferLambda(
    private val `$this_offer`: KeyedTable<Any?>,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    if (p1 is FlagStateBase) {
      p1.setFlags(Flag.of(4))
    }
    `$this_offer`.send(p1)
  }
}
