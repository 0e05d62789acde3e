/*
 * Holds a fixed set of arguments and, when called with a Composer and an Int, forwards them to
 * ListEntrySegment.listEntrySegment along with that Composer. The stored arguments stay the same
 * on every call, and the incoming Int is not passed on.
 */
package app.ui

internal class ComposableLambda7(
  private val contentFunction: Function0<Unit>,
  private val thirdFunction: Function2<Composer, Int, Unit>,
  private val modifier: ModifierChain,
  private val flagsC: Boolean,
  private val fourthFunction: Function2<Composer, Int, Unit>,
  private val fifthFunction: Function2<Composer, Int, Unit>,
  private val sixthParam: Rgba,
  private val seventhParam: Bounds?,
  private val eighthParam: Shade?,
  private val ninthParam: Gesture?,
  private val tenthParam: Timecode?,
  private val composerParam: Int,
  private val flagsParam: Int,
  private val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(
    contentComposable: Composer,
    obj0: Int
  ) {
    this.invokeInternal(contentComposable, obj0.toInt())
  }

  public fun invokeInternal(contentComposable: Composer, stateChangedConditionPredicate: Int) {
    // composerParam has its lowest bit set before updateChangedFlags, so 6 becomes 7. flagsParam
    // goes through updateChangedFlags without that change, and mask is passed as stored.
    ListEntrySegment.listEntrySegment(
      contentFunction, thirdFunction, modifier, flagsC, fourthFunction, fifthFunction, sixthParam,
      seventhParam, eighthParam, ninthParam, tenthParam, contentComposable,
      updateChangedFlags(composerParam or 1), updateChangedFlags(flagsParam),
      mask
    )
  }
}
