/*
 * Captures the full argument set of an item render call and replays it as a composable function
 * taking a composer and change flags. On each invoke it forwards every stored value to
 * host.render. It sets the low bit of flags before passing them through updateChangedFlags, runs
 * modifierFlags through updateChangedFlags unchanged, and passes flagsC as it is. The changed
 * argument it receives is ignored.
 */
package app.ui

private class ItemRenderer5(
  val host: ItemHost,
  val name: String,
  val content: Function2<Composer, Int, Unit>,
  val isEnabled: Boolean,
    val isSelected: Boolean,
  val iconFactory: IconFactory17,
  val pageProvider: PageProvider,
val isInteractive: Boolean,
    val leadingContent: Function2<Composer, Int, Unit>?,
    val trailingContent: Function2<Composer, Int, Unit>?,
    val headlineContent: Function2<Composer, Int, Unit>,
    val overlayContent: Function2<Composer, Int, Unit>?,
    val onLongPress: Function2<Composer, Int, Unit>?,
    val onBlur: Function2<Composer, Int, Unit>?,
    val onDrag: Function2<Composer, Int, Unit>?,
  val arrangement: ArrangementSpec,
  val layoutState: LayoutState3,
  val state: Density2,
    val supportingContent: Function2<Composer, Int, Unit>?,
  val flags: Int,
  val modifierFlags: Int,
  val flagsC: Int,

) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
      host.render(

        this.name, content,
        isEnabled,isSelected, this.iconFactory,
          pageProvider,isInteractive,
          leadingContent,
        trailingContent,
          headlineContent,
          overlayContent,
          onLongPress,
          onBlur,
          onDrag,
        this.arrangement,

        layoutState,state,
        supportingContent,

        composer, updateChangedFlags(flags or 1), updateChangedFlags(modifierFlags), flagsC
      )
  }
}
